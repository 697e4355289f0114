/*
 * Builds plain TextView rows for two kinds of lists without inflating any layout. BenefitAdapter
 * feeds an AdapterView such as a GridView from an array of BenefitItem, drawing each icon above
 * its title. ReviewAdapter feeds a RecyclerView with one full-width TextView per review string.
 */
package adapters

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import models.BenefitItem

class BenefitAdapter(context: Context, items: Array<BenefitItem>, val textColor: Int) :
    ArrayAdapter<BenefitItem>(context, 0, items) {
    /**
     * Builds a new TextView on every call and ignores convertView, so no row is reused; the view
     * takes its title and icon from the item at this position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)!!
        return TextView(context).apply {
            text = item.title
            gravity = Gravity.CENTER
            // Reserving two lines keeps one-line titles as tall as two-line ones.
            minLines = 2
            setTextColor(textColor)
            // item.icon is a drawable resource id placed above the text; each 0 leaves that side
            // without a drawable.
            setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
        }
    }
}

class ReviewAdapter(val reviews: Array<String>) : RecyclerView.Adapter<ReviewAdapter.Holder>() {
    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        /**
         * Width fills the list and height wraps the review text.
         */
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.text = reviews[position]
    }

    override fun getItemCount() = reviews.size
}
