/*
 * Finds each premium-screen view by id once, when the binding is built from the inflated root.
 * Because the properties are non-null, an id missing from the layout makes construction throw.
 */
package databinding

import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.abcmethodlp.camerascanner.R

class PremiumBinding(val root: View) {
    val llBuy: View = root.findViewById(R.id.ll_buy)
    val bottomPrivacy: View = root.findViewById(R.id.bottom_privacy)
    val bottomPurchases: View = root.findViewById(R.id.bottom_purchases)
    val gvBenefits: GridView = root.findViewById(R.id.gv_benefits)
    val rvReviews: RecyclerView = root.findViewById(R.id.rv_reviews)
    val ivBack: View = root.findViewById(R.id.iv_back)

    companion object {
        fun bind(view: View) = PremiumBinding(view)
    }
}
