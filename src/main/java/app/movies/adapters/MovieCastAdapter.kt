/*
 * Shows a possibly null list of Cast entries as items with the actor's name, a circular profile
 * image loaded by Picasso, and the character text. A null list yields zero items and no binding.
 */
package app.movies.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.hdtoday.tv.R

import app.strings.EncodedStrings

import com.app.hdtodaymovies.studio.models.Cast
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

class MovieCastAdapter(private val casts: ArrayList<Cast>?, internal var mContext: Context) :
    RecyclerView.Adapter<MovieCastAdapter.MovieCastViewHolder>() {
    class MovieCastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MovieCastViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.movie_cast_list_item_view, viewGroup, false)
        return MovieCastViewHolder(view)
    }

    override fun getItemCount(): Int {
        return casts?.size ?: 0
    }

    override fun onBindViewHolder(holder: MovieCastViewHolder, position: Int) {


            if(casts!=null) {
                holder.itemView.findViewById<TextView>(R.id.itemTitle).text = casts[position].name
                // The image URL is the string returned by EncodedStrings.decrypt with profile_path
                // appended. The placeholder icon fills the circle while Picasso loads.
                Picasso.get().load(EncodedStrings.decrypt(-143489565442L) + casts[position].profile_path)
                    .placeholder(R.drawable.ic_baseline_image_24)
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.castProfileImage))

                // The character line is a decoded prefix followed by the character value. Because
                // it is built by string concatenation, a null character would appear as the text
                // null.
                holder.itemView.findViewById<TextView>(R.id.castCharacter).text =
                    EncodedStrings.decrypt(-280928518914L) + casts[position].character
            }

    }
}
