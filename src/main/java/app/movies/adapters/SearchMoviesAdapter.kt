/*
 * Binds a non-null list of Movie search results into cards and opens DetailsMovieActivity when a
 * card is tapped. Each bind fills title, poster, year and rating, then attaches a click handler.
 * That handler starts the details screen with a shared-element transition on the poster and passes
 * the movie's id, poster path and title as extras. The context given to the constructor must be an
 * Activity for the transition to be built.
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

class SearchMoviesAdapter(private val movies: ArrayList<Movie>, internal var mContext: Context) :
    RecyclerView.Adapter<SearchMoviesAdapter.SearchMoviesViewHolder>() {
    inner class SearchMoviesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SearchMoviesViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.search_movie_list_item, viewGroup, false)
        return SearchMoviesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return movies.size
    }

    override fun onBindViewHolder(holder: SearchMoviesViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.itemTitle).text = movies[position].title
        Picasso.get().load(EncodedStrings.decrypt(-508561785602L) + movies[position].posterPath).placeholder(
            R.drawable.ic_baseline_image_24).into(holder.itemView.findViewById<ImageView>(R.id.moviePoster))


        // Dates shorter than five characters leave the year view as it is. With "2019-11-01", the
        // first four characters, "2019", are shown.
        if(movies[position].date.length>=5)
        {
            holder.itemView.findViewById<TextView>(R.id.releaseYear).text =
                movies[position].date.substring(0,4)
        }

        val rating: String =  movies[position].rating.toString()

        holder.itemView.findViewById<TextView>(R.id.ratingText).text =rating

        holder.itemView.findViewById<CardView>(R.id.cardRoot).setOnClickListener {
            val intent = Intent()
            // mContext is cast to Activity here, so a context that is not an Activity throws
            // ClassCastException at click time rather than at construction.
            val options = ActivityOptions.makeSceneTransitionAnimation(
                (mContext as Activity),
                holder.itemView.findViewById<ImageView>(R.id.moviePoster),
                holder.itemView.findViewById<ImageView>(R.id.moviePoster).transitionName
            )
            intent.setClass(mContext, DetailsMovieActivity::class.java)
            // The extra keys come from EncodedStrings.decrypt, and SeeAllMoviesAdapter passes the
            // same three decrypt arguments for its id, poster path and title extras.
            intent.putExtra(EncodedStrings.decrypt(-18616143905538L), movies[position].id)
            intent.putExtra(EncodedStrings.decrypt(-18654798611202L), movies[position].posterPath)
            intent.putExtra(EncodedStrings.decrypt(-18702043251458L), movies[position].title)
            mContext.startActivity(intent, options.toBundle())
        }
    }
}
