package app.movies.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.strings.EncodedStrings;

import com.app.hdtodaymovies.studio.SeeAllTVShowsActivity;
import com.app.hdtodaymovies.studio.models.TVShowResponse;

/**
 * Vertical list of TV sections, HomeSectionsAdapter's form for shows: each slot is a titled
 * horizontal row with a "see all" link. Slots by index: 0 airing today, 1 on air, 2 popular, 3
 * top rated.
 */
public class TvShowCategoryAdapter extends RecyclerView.Adapter<HomeSectionsAdapter.SectionViewHolder> {
    /**
     * The category value of each slot: the row's title, and what SeeAllTVShowsActivity compares
     * to pick the endpoint for further pages.
     */
    private static final long[] CATEGORY_KEYS = {-30264095212290L, -30319929787138L, -30349994558210L, -30410124100354L};

    private final TVShowResponse[] categories;
    Context context;

    public TvShowCategoryAdapter(TVShowResponse[] categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @NonNull
    @Override
    public HomeSectionsAdapter.SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_main_second, parent, false);
        return new HomeSectionsAdapter.SectionViewHolder(view);
    }

    private void onSeeAllClick(int position, View view) {
        Intent intent = new Intent(context, SeeAllTVShowsActivity.class);
        intent.putExtra(EncodedStrings.decrypt(-30191080768258L), categories[position].getTvShows());
        intent.putExtra(EncodedStrings.decrypt(-30212555604738L), EncodedStrings.decrypt(CATEGORY_KEYS[position]));
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSectionsAdapter.SectionViewHolder holder, int position) {
        // A slot whose response has not arrived keeps the row empty.
        if (categories[position] == null) {
            return;
        }
        holder.typeTextView.setText(EncodedStrings.decrypt(CATEGORY_KEYS[position]));
        holder.seeAllTextView.setText(R.string.see_all);
        holder.seeAllTextView.setOnClickListener(view -> onSeeAllClick(position, view));
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.recyclerView.setAdapter(new SeeAllTvShowsAdapter(categories[position].getTvShows(), context));
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }
}
