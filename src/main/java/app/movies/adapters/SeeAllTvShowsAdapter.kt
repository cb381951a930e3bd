/*
 * Binds a nullable list of TVShow objects into the same see_all_recyclerview_item layout used for
 * movies, reusing its itemTitle, moviePoster, releaseYear and ratingText views. A null list
 * reports zero items, and binding does nothing. Tapping a card starts DetailsTVShowActivity with a
 * shared-element transition on the poster and passes the show's id, poster path and title as
 * extras, so the context must be an Activity.
 */
package app.movies.adapters

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.hdtoday.tv.R

import app.strings.EncodedStrings

import com.app.hdtodaymovies.studio.DetailsTVShowActivity
import com.app.hdtodaymovies.studio.models.TVShow
import com.squareup.picasso.Picasso

class SeeAllTvShowsAdapter(
    private val tvShows: ArrayList<TVShow>?,
    internal var mContext: Context
) : RecyclerView.Adapter<SeeAllTvShowsAdapter.SeeAllTvShowsViewHolder>() {
    inner class SeeAllTvShowsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SeeAllTvShowsViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.see_all_recyclerview_item, viewGroup, false)
        return SeeAllTvShowsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return tvShows?.size ?: 0
    }

    override fun onBindViewHolder(holder: SeeAllTvShowsViewHolder, position: Int) {
            if(tvShows!=null) {
                holder.itemView.findViewById<TextView>(R.id.itemTitle).text = tvShows[position].title
                // The poster URL is the decoded prefix plus posterPath, and the placeholder
                // drawable fills the view until the image arrives.
                Picasso.get().load(EncodedStrings.decrypt(-4081974575874L) + tvShows[position].posterPath)
                    .placeholder(R.drawable.ic_baseline_image_24).into(holder.itemView.findViewById<ImageView>(R.id.moviePoster))


                // Only dates of at least five characters set the year, taking the first four, so
                // "2015-09-10" becomes "2015". Shorter dates leave the view as it is.
                if(tvShows[position].date.length>=5) {
                    holder.itemView.findViewById<TextView>(R.id.releaseYear).text =
                        tvShows[position].date.substring(0, 4)
                }

                // The rating is shown in its toString form with no formatting, so any rounding or
                // decimal places come from the value itself.
                val rating: String = tvShows[position].rating.toString()
                holder.itemView.findViewById<TextView>(R.id.ratingText).text = rating

                    holder.itemView.findViewById<CardView>(R.id.cardRoot).setOnClickListener {
                        val intent = Intent()
                        // Casting mContext to Activity throws ClassCastException at click time if
                        // the adapter was built with a non-Activity context.
                        val options = ActivityOptions.makeSceneTransitionAnimation(
                            (mContext as Activity),
                            holder.itemView.findViewById<ImageView>(R.id.moviePoster),
                            holder.itemView.findViewById<ImageView>(R.id.moviePoster).transitionName
                        )
                        // These keys use decrypt arguments that differ from the ones the movie
                        // adapters pass, so the show extras are keyed separately from movie
                        // extras.
                        intent.putExtra(EncodedStrings.decrypt(-37041553605378L), tvShows[position].id)
                        intent.putExtra(EncodedStrings.decrypt(-37084503278338L), tvShows[position].posterPath)
                        intent.putExtra(EncodedStrings.decrypt(-37131747918594L), tvShows[position].title)
                        intent.setClass(mContext, DetailsTVShowActivity::class.java)
                        mContext.startActivity(intent, options.toBundle())
                    }
            }
    }
}
