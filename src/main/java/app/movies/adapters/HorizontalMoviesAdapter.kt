/*
 * Binds a possibly null list of Movie objects into horizontal card views, filling title, poster,
 * release year and rating on each bind. The adapter does not open any screen itself. A listener
 * registered through setItemClickListener receives the group index, the tapped position and the
 * poster view. A null list behaves like an empty one: the item count falls back to zero and
 * binding does nothing.
 */
package app.movies.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.hdtoday.tv.R

import app.strings.EncodedStrings

import com.app.hdtodaymovies.studio.models.Movie
import com.squareup.picasso.Picasso

import ui.ItemClickListener

class HorizontalMoviesAdapter(
    private val movies: ArrayList<Movie>?,
    internal var mContext: Context
) : RecyclerView.Adapter<HorizontalMoviesAdapter.HorizontalMoviesViewHolder>() {

    /**
     * Stays null until setItemClickListener runs, so clicks before then are dropped by the safe
     * call in the click handler.
     */
    private var itemClickListener: ItemClickListener? = null
    private var groupIndex = 0

    inner class HorizontalMoviesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): HorizontalMoviesViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.horizontal_cardview_movies, viewGroup, false)
        return HorizontalMoviesViewHolder(view)
    }

    /**
     * Stores the listener together with the group index that every later click reports. When one
     * listener is shared, it can tell which adapter a click came from.
     */
    fun setItemClickListener(itemClick: ItemClickListener, groupIndex: Int) {
        itemClickListener = itemClick
        this.groupIndex = groupIndex
    }

    override fun getItemCount(): Int {
        return movies?.size ?: 0
    }

    override fun onBindViewHolder(holder: HorizontalMoviesViewHolder, position: Int) {
        if(movies!=null) {
            holder.itemView.findViewById<TextView>(R.id.itemTitle).text = movies[position].title
            Picasso.get().load(EncodedStrings.decrypt(-1410504917762L) + movies[position].posterPath)
                .placeholder(R.drawable.ic_baseline_image_24).into(holder.itemView.findViewById<ImageView>(R.id.moviePoster))


            // The year is only filled in when the list holds more than five movies
            if(movies.size >5 && movies[position].date!=null && movies[position].date.length >= 5) {
                // A date such as "2021-05-14" passes the length check, and its first four
                // characters, "2021", are shown.
                holder.itemView.findViewById<TextView>(R.id.releaseYear).text =
                    movies[position].date.substring(0, 4)
            } else {
                // Views are recycled, so the text is cleared here; otherwise a reused card would
                // keep the previous movie's year.
                holder.itemView.findViewById<TextView>(R.id.releaseYear).text = ""
            }

            val rating: String = movies[position].rating.toString()
            holder.itemView.findViewById<TextView>(R.id.ratingText).text = rating

            // The listener field is read when the click happens, not when binding, so a listener
            // set after binding still receives clicks.
            holder.itemView.setOnClickListener(View.OnClickListener {
                        itemClickListener?.onItemClick(
                            groupIndex,
                            position,
                            holder.itemView.findViewById<ImageView>(R.id.moviePoster)
                        )
                    })
        }

    }
}
