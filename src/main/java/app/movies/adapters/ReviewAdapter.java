/*
 * Binds each Review of the caller's list to a review_list_item row, with the author and the
 * content in two text views. The adapter stores the caller's list itself, not a copy, so changes
 * to that list show only after the caller notifies the adapter.
 */
package app.movies.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.hdtoday.tv.R;

import com.app.hdtodaymovies.studio.models.Review;

import java.util.ArrayList;

/**
 * Lists reviews: the author above the text.
 */
public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
    private final ArrayList<Review> reviews;
    Context context;

    public ReviewAdapter(ArrayList<Review> reviews, Context context) {
        this.reviews = reviews;
        this.context = context;
    }

    @NonNull
    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_list_item, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {
        holder.authorTextView.setText(reviews.get(position).getAuthor());
        holder.contentTextView.setText(reviews.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public static class ReviewViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding a recycled row skips findViewById.
         */
        TextView authorTextView, contentTextView;

        public ReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            authorTextView = itemView.findViewById(R.id.reviewAuthorTextView);
            contentTextView = itemView.findViewById(R.id.reviewContentTextView);
        }
    }
}
