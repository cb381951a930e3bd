/*
 * Binds a list of movies into cards that show a poster, title, release year and rating. Posters
 * load through Picasso from an encoded URL prefix plus each movie's poster path. Tapping a card
 * opens DetailsMovieActivity with the movie's id, poster path and title. The thumbnail is used as
 * the shared element of the transition. The context must be an Activity for that transition to be
 * built.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import app.strings.EncodedStrings;

import com.app.hdtodaymovies.studio.DetailsMovieActivity;
import com.app.hdtodaymovies.studio.models.Movie;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SimilarMoviesAdapter extends RecyclerView.Adapter<SimilarMoviesAdapter.SimilarMovieViewHolder>{

    private ArrayList<Movie> movies;
    Context context;

    public SimilarMoviesAdapter( ArrayList<Movie> movies, Context context) {
        this.movies = movies;
        this.context = context;
    }

    @NonNull
    @Override
    public SimilarMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_movies_item_view, parent, false);
        return new SimilarMovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimilarMovieViewHolder holder, int position) {
        if (movies != null) {
            holder.nameTextView.setText(movies.get(position).getTitle());
            // The placeholder image shows until Picasso has loaded the poster into this holder's
            // ImageView.
            Picasso.get().load(EncodedStrings.decrypt(-15970444051202L) + movies.get(position).getPosterPath())
                    .placeholder(R.drawable.ic_baseline_image_24).into(holder.thumbnailImageView);
            // Show only the year part of the release date
            if(movies.get(position).getDate().length() >= 5){
                // For example, "2019-05-30" becomes "2019". A date shorter than five characters
                // clears the year, so a recycled holder shows none of its earlier one.
                String year = movies.get(position).getDate().substring(0, 4);
                // Setting the text on both branches clears any year left on a recycled holder.
                holder.releaseDateTextView.setText(year);
            } else {
                holder.releaseDateTextView.setText("");
            }
            // Double.toString keeps one decimal at least, so a rating of 8 shows as "8.0" and 7.25
            // as "7.25".
            String rating = Double.toString(movies.get(position).getRating());
            holder.ratingTextView.setText(rating);
            // Position and holder are captured at bind time; the click handler reads the movie at
            // that captured position.
            holder.cardView.setOnClickListener(view -> onItemClick(holder, position, view));
        }

    }

    private void onItemClick(SimilarMovieViewHolder holder, int position, View view){
        Intent intent = new Intent();
        // The shared element is the thumbnail rather than the tapped card, so the poster is the
        // view that animates into the details screen.
        Bundle options = ActivityOptions.makeSceneTransitionAnimation((Activity) this.context, holder.thumbnailImageView, holder.thumbnailImageView.getTransitionName()).toBundle();
        intent.setClass(context, DetailsMovieActivity.class);
        // These keys match those used by HomeSectionsAdapter.onItemClick, so DetailsMovieActivity
        // reads the same three extras whichever list was tapped.
        intent.putExtra(EncodedStrings.decrypt(-18616143905538L), movies.get(position).getId());
        intent.putExtra(EncodedStrings.decrypt(-18654798611202L), movies.get(position).getPosterPath());
        intent.putExtra(EncodedStrings.decrypt(-18702043251458L), movies.get(position).getTitle());
        context.startActivity(intent, options);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Finds each card's five views once per inflated item so binding does not search the view tree
     * again.
     */
    public static class SimilarMovieViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView thumbnailImageView;
        TextView nameTextView, releaseDateTextView, ratingTextView;

        public SimilarMovieViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.similarMoviesCardView);
            thumbnailImageView = itemView.findViewById(R.id.similarMoviesThumbnailImageView);
            nameTextView = itemView.findViewById(R.id.similarMoviesNameTextView);
            releaseDateTextView = itemView.findViewById(R.id.similarMoviesReleaseDateTextView);
            ratingTextView = itemView.findViewById(R.id.similarmoviesRatingTextView);
        }
    }

}
