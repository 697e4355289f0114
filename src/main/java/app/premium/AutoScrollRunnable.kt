/*
 * Moves the fragment's reviews list forward one item, wrapping back to
 * PremiumFragment.initialPage, then reposts itself to run again 5000 ms later.
 */
package app.premium

import androidx.recyclerview.widget.LinearLayoutManager

class AutoScrollRunnable(val fragment: PremiumFragment) : Runnable {
    override fun run() {
        val reviews = fragment.binding.rvReviews
        // With 3 reviews and item 2 first visible, next is 3, which is not below 3, so the list
        // returns to initialPage.
        val next = (reviews.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
        reviews.smoothScrollToPosition(if (next < reviews.adapter!!.itemCount) next else PremiumFragment.initialPage)
        reviews.postDelayed(this, 5000)
    }
}
