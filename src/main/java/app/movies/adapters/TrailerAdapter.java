/*
 * Shows a movie's trailers as cards, each with a thumbnail and the trailer's name. Each thumbnail
 * URL is built by placing the trailer's key between two encoded strings. Tapping a card starts
 * YTActivity with that key as its only extra. Unlike the two movie adapters, this one uses no
 * transition options, so the context need not be an Activity.
 */
package app.movies.adapters;

import android.content.Context;
import android.content.Intent;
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

import com.app.hdtodaymovies.studio.YTActivity;
import com.app.hdtodaymovies.studio.models.Trailer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TrailerAdapter extends RecyclerView.Adapter<TrailerAdapter.TrailerViewHolder> {

    private ArrayList<Trailer> trailers;
    Context context;

    public TrailerAdapter( ArrayList<Trailer> trailers, Context context) {
        this.trailers = trailers;
        this.context = context;
    }

    @NonNull
    @Override
    public TrailerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trailer_thumbnail_image_view, parent, false);
        return new TrailerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrailerViewHolder holder, int position) {
        if(trailers != null){

            // The key is the only per-trailer part of the URL; the encoded prefix and suffix are
            // the same for every row.
            Picasso.get().load(EncodedStrings.decrypt(-17920359203586L) + trailers.get(position).getKey() + EncodedStrings.decrypt(-18036323320578L))
                    .placeholder(R.drawable.ic_baseline_image_24)
                    .into(holder.thumbnailImageView);
            // The name is set on every bind, replacing any text a recycled holder still shows.
            holder.nameTextView.setText(trailers.get(position).getName());

            // The lambda captures this bind's position, which onItemClick uses to read the trailer
            // key.
            holder.cardView.setOnClickListener(view -> onItemClick(position, view));
        }

    }

    private void onItemClick(int position, View view){
        Intent intent = new Intent();
        intent.setClass(context, YTActivity.class);
        // YTActivity gets only the key, so it must build whatever it plays from that value alone.
        intent.putExtra(EncodedStrings.decrypt(-14514450137858L), trailers.get(position).getKey());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // One card per trailer in the list.
        return trailers.size();
    }



    /**
     * Finds the thumbnail, card and name views once per inflated item.
     */
    public static class TrailerViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailImageView;
        CardView cardView;
        TextView nameTextView;


        public TrailerViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailImageView = itemView.findViewById(R.id.trailerThumbnail);
            cardView = itemView.findViewById(R.id.trailerCardView);
            nameTextView = itemView.findViewById(R.id.trailerThumbnailName);
        }
    }

}
