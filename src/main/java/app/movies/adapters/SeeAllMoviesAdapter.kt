/*
 * Renders a nullable list of Movie objects into see-all grid items showing title, poster, year and
 * rating, and opens DetailsMovieActivity on a card tap. A tap builds a scene transition that
 * shares the poster view and stores the movie's id, poster path and title as intent extras. It
 * then starts the activity from mContext, which must be an Activity. The see_all_recyclerview_item
 * layout is also used by SeeAllTvShowsAdapter.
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

import com.app.hdtodaymovies.studio.DetailsMovieActivity
import com.app.hdtodaymovies.studio.models.Movie
import com.squareup.picasso.Picasso

class SeeAllMoviesAdapter(
    private val movies: ArrayList<Movie>?,
    internal var mContext: Context
) : RecyclerView.Adapter<SeeAllMoviesAdapter.SeeAllMoviesViewHolder>() {
    inner class SeeAllMoviesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SeeAllMoviesViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.see_all_recyclerview_item, viewGroup, false)
        return SeeAllMoviesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return movies!!.size
    }

    override fun onBindViewHolder(holder: SeeAllMoviesViewHolder, position: Int) {if(movies!=null){
        holder.itemView.findViewById<TextView>(R.id.itemTitle).text = movies[position].title
        Picasso.get().load(EncodedStrings.decrypt(-4885133460226L) + movies[position].posterPath).placeholder(
            R.drawable.ic_baseline_image_24).into(holder.itemView.findViewById<ImageView>(R.id.moviePoster))


        // The null check runs before length, so a missing date is skipped instead of throwing. For
        // "2020-02-29" the year shown is "2020".
        if(movies[position].date != null && (movies[position].date).length>=5)
        {
            holder.itemView.findViewById<TextView>(R.id.releaseYear).text =
                movies[position].date.substring(0,4)
        }

        val rating: String =  movies[position].rating.toString()
        holder.itemView.findViewById<TextView>(R.id.ratingText).text =rating

        holder.itemView.findViewById<CardView>(R.id.cardRoot).setOnClickListener {
            val intent = Intent()
            // The poster's own transitionName is passed as the shared-element name, so the
            // transition pairs with any view in the started activity that uses that same name.
            val options = ActivityOptions.makeSceneTransitionAnimation(
                (mContext as Activity),
                holder.itemView.findViewById<ImageView>(R.id.moviePoster),
                holder.itemView.findViewById<ImageView>(R.id.moviePoster).transitionName
            )
            // These extras use the same decrypt arguments as SearchMoviesAdapter. Calling setClass
            // after them still targets DetailsMovieActivity, because the order of these calls does
            // not matter before startActivity.
            intent.putExtra(EncodedStrings.decrypt(-18616143905538L), movies[position].id)
            intent.putExtra(EncodedStrings.decrypt(-18654798611202L), movies[position].posterPath)
            intent.putExtra(EncodedStrings.decrypt(-18702043251458L), movies[position].title)
            intent.setClass(mContext, DetailsMovieActivity::class.java)
            mContext.startActivity(intent, options.toBundle())
        }
    }

    }
}
