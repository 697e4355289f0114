/*
 * Builds the premium offer screen: onCreateView inflates and binds the layout, and onViewCreated
 * sets up everything else. That setup observes the first product from
 * PurchaseActivity.getProducts() through PurchaseObserver and wires the buy, privacy, restore and
 * close buttons. It also starts a pulsing buy button, fills a benefits grid, and builds a snapping
 * review carousel with dot indicators. binding is assigned in onCreateView and purchaseHelper in
 * onViewCreated, so neither is usable before those run. AutoScrollRunnable is posted once, 5000 ms
 * after setup, on a Handler tied to the calling thread's looper.
 */
package app.premium

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.abcmethodlp.camerascanner.PurchaseActivity
import com.abcmethodlp.camerascanner.R
import com.abcmethodlp.camerascanner.ScannerApplication
import adapters.BenefitAdapter
import adapters.ReviewAdapter
import models.BenefitItem
import me.relex.circleindicator.CircleIndicator2
import databinding.PremiumBinding

class PremiumFragment : Fragment() {
    companion object {
        const val initialPage = 0
    }

    lateinit var binding: PremiumBinding

    lateinit var purchaseHelper: PurchaseHelper
    /**
     * Four entries, each with its icon, passed to BenefitAdapter together with white for the
     * gvBenefits grid.
     */
    private val benefits = arrayOf(
        BenefitItem("Unlimited number \nof documents", R.drawable.ic_infinity),
        BenefitItem("Document editing", R.drawable.ic_benefit_edit),
        BenefitItem("Electronic signature", R.drawable.ic_benefit_signature),
        BenefitItem("Without advertising", R.drawable.ic_benefit_ad)
    )
    /**
     * Review texts fed to ReviewAdapter; the indicator below shows one dot per entry.
     */
    private val reviews = arrayOf(
        "Very handy app! At work, you need to scan a lot of documents. Everything works fast and good quality, thanks!",
        "I liked that you can sign and edit documents in one application. Now I just need a phone in my hands",
        "I really enjoy using this app for studying. With this application it is convenient to store all documents in one place."
    )

    /**
     * Resolved on first access, which is in onViewCreated; requireActivity() would throw if it
     * were read before the fragment was attached.
     */
    private val repository by lazy { (requireActivity().application as ScannerApplication).appContainer.repository }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val view = inflater.inflate(
            R.layout.fragment_premium_with_photo_without_choice,
            container,
            false
        )

        binding = PremiumBinding.bind(view)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireActivity()
        purchaseHelper = PurchaseHelper(context)

        // first() throws NoSuchElementException if the product list is empty.
        val defaultProduct = PurchaseActivity.getProducts().first()
        // LiveData delivers updates on the main thread only while the view is at least
        // started.
        repository.observeProduct(defaultProduct.product_id).asLiveData().observe(
            viewLifecycleOwner, PurchaseObserver(this)
        )
        // The same product id is observed above and purchased here, so the shown state and the
        // purchase stay on one product.
        binding.llBuy.setOnClickListener(PurchaseClickListener(this, defaultProduct.product_id))
        // Type 1 makes ActionClickListener open the policy_link string as an ACTION_VIEW intent.
        binding.bottomPrivacy.setOnClickListener(ActionClickListener(this, 1))
        binding.bottomPurchases.setOnClickListener(RestoreClickListener(this, 1))

        // bind animations to buy button
        ObjectAnimator.ofPropertyValuesHolder(
            binding.llBuy,
            PropertyValuesHolder.ofFloat("scaleX", 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 1.1f)
        ).apply {
            // Each half-cycle takes 700 ms; with INFINITE and REVERSE the button scales from its
            // current size up to 1.1x and back, endlessly.
            duration = 700
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }

        // setup list of benefits
        binding.gvBenefits.adapter = BenefitAdapter(context, benefits, Color.WHITE)

        // setup viewpager of reviews with indicators
        binding.rvReviews.adapter = ReviewAdapter(reviews)
        binding.rvReviews.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        // PagerSnapHelper stops scrolling on one review at a time, like a pager.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvReviews)
        val indicator = view.findViewById<CircleIndicator2>(R.id.indicator)
        // Passing the same snapHelper lets the indicator move its dot to the snapped item.
        indicator.attachToRecyclerView(binding.rvReviews, snapHelper)

        // automatic scrolling
        Handler().postDelayed(AutoScrollRunnable(this), 5000)

        // close button
        binding.ivBack.setOnClickListener(CloseClickListener(this))
    }
}
