/*
 * Links premium-screen clicks to Billing and the app-wide Repository. A purchase click records the
 * product only when Billing.purchase returns true. A restore click copies every id in
 * Billing.owned. A close click finishes the host activity, and PurchaseObserver does the same once
 * it receives true.
 */
package app.premium

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import billing.Billing
import com.abcmethodlp.camerascanner.ScannerApplication

class PurchaseHelper(activity: Activity) {
    /**
     * The cast throws unless the activity's application is a ScannerApplication; the repository
     * comes from that application's single AppContainer.
     */
    private val repository = (activity.application as ScannerApplication).appContainer.repository

    fun purchase(productId: String) {
        if (Billing.purchase(productId)) repository.addProduct(productId)
    }

    /**
     * Ids already in the repository leave its set unchanged.
     */
    fun restore() = Billing.owned.forEach(repository::addProduct)
}

class PurchaseClickListener(val fragment: PremiumFragment, val productId: String) : View.OnClickListener {
    override fun onClick(view: View?) = fragment.purchaseHelper.purchase(productId)
}

class RestoreClickListener(val fragment: PremiumFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) = fragment.purchaseHelper.restore()
}

class CloseClickListener(val fragment: PremiumFragment) : View.OnClickListener {
    override fun onClick(view: View?) = fragment.requireActivity().finish()
}

class PurchaseObserver(val fragment: PremiumFragment) : Observer<Boolean> {
    override fun onChanged(bought: Boolean) {
        if (bought) fragment.requireActivity().finish()
    }
}
