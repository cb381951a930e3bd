/*
 * Shows a possibly null list of Cast entries for a TV show, with name, circular image and
 * character text, using the tvshow_cast_list_item_view layout. A null list yields zero items.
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

class TvShowCastAdapter(private val casts: ArrayList<Cast>?, internal var mContext: Context) :
    RecyclerView.Adapter<TvShowCastAdapter.TvShowCastViewHolder>() {

    override fun getItemCount(): Int {
        return casts?.size ?: 0
    }

    inner class TvShowCastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: TvShowCastViewHolder, position: Int) {
        if(casts!=null) {
            holder.itemView.findViewById<TextView>(R.id.castName).text = casts[position].name
            // Unlike MovieCastAdapter, no placeholder is set here. The URL is the decoded prefix
            // followed by profile_path.
            Picasso.get().load(EncodedStrings.decrypt(-2149239292674L) + casts[position].profile_path)
                .into(holder.itemView.findViewById<CircleImageView>(R.id.castImage))

            // As in MovieCastAdapter, the character text is a decoded prefix concatenated with the
            // character value, using its own decrypt argument.
            holder.itemView.findViewById<TextView>(R.id.castCharacter).text =
                EncodedStrings.decrypt(-2286678246146L) + casts[position].character
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TvShowCastViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.tvshow_cast_list_item_view, viewGroup, false)
        return TvShowCastViewHolder(view)
    }
}
