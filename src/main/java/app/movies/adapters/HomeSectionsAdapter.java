/*
 * Shows the home screen as a vertical list of section rows, each with a title, a "see all" link
 * and a horizontal list of that section's movies. onBindViewHolder picks a row's title texts and
 * "see all" handler from its view type, position modulo 4. It then gives the row a new
 * HorizontalMoviesAdapter and registers this adapter as its item listener along with the row's
 * position. A tap on a "see all" link opens SeeAllMoviesActivity with that section's movies. A tap
 * on a movie opens DetailsMovieActivity through onItemClick. The stored context must be an
 * Activity, because every click handler casts it to build scene transition options.
 */
package app.movies.adapters;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.strings.EncodedStrings;

import com.app.hdtodaymovies.studio.DetailsMovieActivity;
import com.app.hdtodaymovies.studio.SeeAllMoviesActivity;
import com.app.hdtodaymovies.studio.models.MovieResponse;

import ui.ItemClickListener;

import utils.DimensionUtils;
import utils.SpacingItemDecoration;

public class HomeSectionsAdapter extends RecyclerView.Adapter<HomeSectionsAdapter.SectionViewHolder> implements ItemClickListener {
    /**
     * One entry per row, read by index in binding and in every click handler; a null entry still
     * counts as a row but binds nothing.
     */
    private MovieResponse[] sections;
    Context context;
    /**
     * Replaced on each bind and used only within that bind, so it holds whichever row was bound
     * last.
     */
    private HorizontalMoviesAdapter sectionAdapter;

    public HomeSectionsAdapter(MovieResponse[] sections, Context context) {
        this.sections = sections;
        this.context = context;
    }


    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_main_second, parent, false);
        return new SectionViewHolder(view);
    }

    /**
     * Sends the section's movies under one key and a label value under a second key; the other
     * three handlers differ from this one only in that label value.
     */
    private void onFirstSectionClick(int position, View view) {
        Intent intent = new Intent();
        // The cast throws ClassCastException if the adapter was built with a non-Activity context.
        Bundle options = ActivityOptions.makeSceneTransitionAnimation((Activity) this.context).toBundle();
        // The position here is the row's real index, so a row at position 4 sends sections[4]'s
        // movies even though it shares this handler with row 0.
        intent.putExtra(EncodedStrings.decrypt(-6371192144642L), sections[position].getMovies());
        intent.putExtra(EncodedStrings.decrypt(-6392666981122L), EncodedStrings.decrypt(-6435616654082L));
        intent.setClass(context, SeeAllMoviesActivity.class);
        context.startActivity(intent, options);
    }

    private void onSecondSectionClick(int position, View view) {
        Intent intent = new Intent();
        Bundle options = ActivityOptions.makeSceneTransitionAnimation((Activity) this.context).toBundle();
        intent.setClass(context, SeeAllMoviesActivity.class);
        intent.putExtra(EncodedStrings.decrypt(-6371192144642L), sections[position].getMovies());
        intent.putExtra(EncodedStrings.decrypt(-6392666981122L), EncodedStrings.decrypt(-6500041163522L));
        context.startActivity(intent, options);
    }

    private void onThirdSectionClick(int position, View view) {
        Intent intent = new Intent();
        Bundle options = ActivityOptions.makeSceneTransitionAnimation((Activity) this.context).toBundle();
        intent.putExtra(EncodedStrings.decrypt(-6371192144642L), sections[position].getMovies());
        intent.putExtra(EncodedStrings.decrypt(-6392666981122L), EncodedStrings.decrypt(-6551580771074L));
        intent.setClass(context, SeeAllMoviesActivity.class);
        context.startActivity(intent, options);
    }

    private void onFourthSectionClick(int position, View view) {
        Intent intent = new Intent();
        Bundle options = ActivityOptions.makeSceneTransitionAnimation((Activity) this.context).toBundle();
        intent.putExtra(EncodedStrings.decrypt(-6371192144642L), sections[position].getMovies());
        intent.putExtra(EncodedStrings.decrypt(-6392666981122L), EncodedStrings.decrypt(-6624595215106L));
        intent.setClass(context, SeeAllMoviesActivity.class);
        context.startActivity(intent, options);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {

        // The bounds check stops a sections array shorter than the requested position from
        // throwing here.
        if (sections != null && sections.length > position) {
            LinearLayoutManager layoutManager;

            // Each of the four branches differs only in its encoded title texts and its "see all"
            // handler; the layout manager, spacing and adapter setup are the same in all four.
            if (getItemViewType(position) == 0) {
                // Returns before touching the holder, so a null section leaves the row's views as
                // they were.
                if(sections[position] == null)
                    return;
                holder.typeTextView.setText(EncodedStrings.decrypt(-18221006914306L));
                holder.seeAllTextView.setText(EncodedStrings.decrypt(-18285431423746L));
                // The lambda captures this bind's position, so the link opens the section this row
                // was bound to.
                holder.seeAllTextView.setOnClickListener(view -> onFirstSectionClick(position, view));
                // A fresh inner adapter per bind keeps each row's movie list separate even when
                // holders are recycled between rows.
                this.sectionAdapter = new HorizontalMoviesAdapter(sections[position].getMovies(), this.context);
                layoutManager = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
                // Left, right and other spacing are each 2dp, converted to pixels for the screen
                // density. A rebound row keeps the one it has.
                if (holder.recyclerView.getItemDecorationCount() == 0)
                    holder.recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(context, 2), DimensionUtils.dpToPx(context, 2), DimensionUtils.dpToPx(context, 2)));

            } else if (getItemViewType(position) == 1) {
                if(sections[position] == null)
                    return;
                holder.typeTextView.setText(EncodedStrings.decrypt(-18319791162114L));
                holder.seeAllTextView.setText(EncodedStrings.decrypt(-18371330769666L));
                holder.seeAllTextView.setOnClickListener(view -> onSecondSectionClick(position, view));
                this.sectionAdapter = new HorizontalMoviesAdapter(sections[position].getMovies(), this.context);
                layoutManager = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
                if (holder.recyclerView.getItemDecorationCount() == 0)
                    holder.recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(context, 2), DimensionUtils.dpToPx(context, 2), DimensionUtils.dpToPx(context, 2)));

            } else if(getItemViewType(position) == 2 ){
                if(sections[position] == null)
                    return;
                holder.typeTextView.setText(EncodedStrings.decrypt(-18405690508034L));
                holder.seeAllTextView.setText(EncodedStrings.decrypt(-18478704952066L));
                holder.seeAllTextView.setOnClickListener(view -> onThirdSectionClick(position, view));
                this.sectionAdapter = new HorizontalMoviesAdapter(sections[position].getMovies(), this.context);
                layoutManager = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
                if (holder.recyclerView.getItemDecorationCount() == 0)
                    holder.recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(context, 2), DimensionUtils.dpToPx(context, 2), DimensionUtils.dpToPx(context, 2)));

            } else if (getItemViewType(position) == 3) {
                if(sections[position] == null)
                    return;
                holder.typeTextView.setText(EncodedStrings.decrypt(-18513064690434L));
                holder.seeAllTextView.setText(EncodedStrings.decrypt(-18581784167170L));
                holder.seeAllTextView.setOnClickListener(view -> onFourthSectionClick(position, view));
                this.sectionAdapter = new HorizontalMoviesAdapter(sections[position].getMovies(), this.context);
                layoutManager = new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false);
                if (holder.recyclerView.getItemDecorationCount() == 0)
                    holder.recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(context, 2), DimensionUtils.dpToPx(context, 2), DimensionUtils.dpToPx(context, 2)));

            }else {
                return;
            }

            // Reached only after one of the four branches set layoutManager and sectionAdapter, so
            // both refer to this row.
            holder.recyclerView.setLayoutManager(layoutManager);
            holder.recyclerView.setAdapter(this.sectionAdapter);
            // onItemClick indexes sections by its first argument, so the row position is given
            // here as the value it expects back.
            this.sectionAdapter.setItemClickListener(this, position);
        }
    }

    @Override
    public void onItemClick(int section, int position, View view) {

        Intent intent = new Intent();
        // Uses the tapped view and its transition name as the shared element, so
        // DetailsMovieActivity can animate that view in.
        Bundle options = ActivityOptions.makeSceneTransitionAnimation((Activity) this.context, view, view.getTransitionName()).toBundle();
        intent.setClass(context, DetailsMovieActivity.class);
        // Sends the tapped movie's id, poster path and title; SimilarMoviesAdapter sends the same
        // three keys to the same activity.
        intent.putExtra(EncodedStrings.decrypt(-18616143905538L), sections[section].getMovies().get(position).getId());
        intent.putExtra(EncodedStrings.decrypt(-18654798611202L), sections[section].getMovies().get(position).getPosterPath());
        intent.putExtra(EncodedStrings.decrypt(-18702043251458L), sections[section].getMovies().get(position).getTitle());
        context.startActivity(intent, options);
    }

    @Override
    public int getItemCount() {
        return sections.length;
    }

    // Sections cycle through four view types
    @Override
    public int getItemViewType(int position) {
        // For example, position 6 gives type 2, so that row gets the third set of titles and
        // onThirdSectionClick with position 6.
        return position % 4;
    }

    /**
     * Looks up the title, "see all" link and horizontal list once per inflated row so binding does
     * not search the view tree again.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView typeTextView, seeAllTextView;
        RecyclerView recyclerView;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            typeTextView = itemView.findViewById(R.id.movieTypeTextView);
            seeAllTextView = itemView.findViewById(R.id.seeAllTextView);
            recyclerView = itemView.findViewById(R.id.activityMainRecyclerViewHorizontal);
        }
    }

}
