/*
 * Gathers one-line static helpers that other code calls instead of writing the work inline: string
 * concatenation and StringBuilder appends, small Int and Float formulas, Bundle, set and
 * SparseArray fills, and wiring native ad assets into a NativeAdView. The object keeps no state.
 * Each method works only on its arguments, apart from the two calls to
 * CommonMethods.getStoragePath, and either returns a new value or changes the builder, view,
 * bundle or collection it is given. For the ad helpers, order matters: assignAssetViews and
 * assignMediaAndViews fill the view's asset slots from layout ids first, and the bind and
 * set-visibility helpers then dereference those slots with !!, throwing NullPointerException when
 * a slot or the ad field it reads is null.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Pair
import android.util.SparseArray
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.android.billingclient.api.BillingResult
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.braviria.naturephotoeditor.nature.photo.frames.editor.CommonMethods

import java.util.HashSet

import kotlin.jvm.internal.Ref

// Small shared helpers for string building, native ad views, bundles and field descriptors.
object NativeAdHelpers {
    @JvmStatic
    fun concatWithInt(prefix: String?, value: Int, suffix: String?) = prefix + value + suffix

    /**
     * Concatenation runs left to right: ("w=", 3, " h=", 4) gives "w=3 h=4".
     */
    @JvmStatic
    fun concatWithTwoInts(prefix: String?, value: Int, suffix: String?, value2: Int) = prefix + value + suffix + value2

    @JvmStatic
    fun concatWithLong(prefix: String?, value: Long) = prefix + value

    @JvmStatic
    fun concatWithFragment(prefix: String?, fragment: Fragment?, suffix: String?) = prefix + fragment + suffix

    /**
     * A null value is rendered as "null". A non-null value is rendered through its toString().
     */
    @JvmStatic
    fun concatWithObject(prefix: String?, value: Any?) = prefix + value

    /**
     * The toString() call is a no-op on the String that the concatenation has already produced.
     */
    @JvmStatic
    fun concatObjectToString(prefix: String?, value: Any?) = (prefix + value).toString()

    @JvmStatic
    fun concatStrings(a: String?, b: String?) = a + b

    /**
     * Int arithmetic, evaluated as (a * b) / c + d. Division truncates toward zero, so (7, 3, 2,
     * 1) gives 21 / 2 = 10, then 10 + 1 = 11. A product beyond Int range wraps before the
     * division, and c = 0 throws ArithmeticException.
     */
    @JvmStatic
    fun multiplyDivideAdd(a: Int, b: Int, c: Int, d: Int) = a * b / c + d

    @JvmStatic
    fun concatThreeStrings(a: String?, b: String?, c: String?) = a + b + c

    /**
     * Mutates the caller's builder and returns the whole accumulated text, not only the part
     * appended here.
     */
    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Appends the suffix, then returns whatever CommonMethods.getStoragePath gives for the
     * builder's full contents. The builder keeps the appended text.
     */
    @JvmStatic
    fun appendAndProcess(builder: StringBuilder, suffix: String?): String {
        builder.append(suffix)
        return CommonMethods.getStoragePath(builder.toString())
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, a: String?, b: String?): String {
        builder.append(a)
        builder.append(b)
        return builder.toString()
    }

    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, a: String?, b: String?, c: String?): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilderWithChar(c: Char) = StringBuilder().append(c)

    /**
     * The capacity only sizes the initial buffer, and the builder grows past it as needed. A
     * negative capacity throws NegativeArraySizeException.
     */
    @JvmStatic
    fun newBuilderWithCapacity(capacity: Int, s: String?) = StringBuilder(capacity).append(s)

    @JvmStatic
    fun newBuilderWithString(s: String?) = StringBuilder().append(s)

    @JvmStatic
    fun newBuilderWithStringInt(s: String?, i: Int, s1: String?) = StringBuilder().append(s).append(i).append(s1)

    /**
     * ("a", 1, 31) gives ("a".hashCode() 97 + 1) * 31 = 3038. Overflow wraps silently.
     */
    @JvmStatic
    fun hashCodeScaled(s: String, i: Int, i1: Int) = (s.hashCode() + i) * i1

    @JvmStatic
    fun newBuilderConcatTwo(a: String?, b: String?) = StringBuilder().append(a).append(b)

    @JvmStatic
    fun newBuilderConcatThree(a: String?, b: String?, c: String?) = StringBuilder().append(a).append(b).append(c)

    /**
     * Wraps the value in Kotlin's mutable ObjectRef box, whose element field can be reassigned
     * later by whoever holds the reference.
     */
    @JvmStatic
    fun createObjectRef(o: Any?) = Ref.ObjectRef<Any?>().apply { element = o }

    /**
     * The color is a packed ARGB Int, so its alpha byte decides how transparent the window
     * background is.
     */
    @JvmStatic
    fun setWindowBackgroundColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    @JvmStatic
    fun appendPackageName(context: Context, builder: StringBuilder, suffix: String?) {
        builder.append(context.applicationContext.packageName)
        builder.append(suffix)
    }

    @JvmStatic
    fun loadAdWithDefaultRequest(loader: AdLoader) {
        // Loads with a default request that carries no extras.
        loader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Throws if the ad has no icon or the icon view slot was never assigned.
     */
    @JvmStatic
    fun bindIconView(ad: NativeAd, view: ImageView, adView: NativeAdView, visibility: Int) {
        view.setImageDrawable(ad.icon!!.drawable)
        adView.iconView!!.visibility = visibility
    }

    /**
     * (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
     */
    @JvmStatic
    fun computeLinear(a: Float, b: Float, c: Float, d: Float) = (a - b) * c + d

    @JvmStatic
    fun bindStarRating(ad: NativeAd, bar: RatingBar, adView: NativeAdView, visibility: Int) {
        bar.rating = ad.starRating!!.toFloat()
        adView.starRatingView!!.visibility = visibility
    }

    /**
     * Int.hashCode() is the value itself, so this is (a + b) * c: (2, 3, 31) gives 155.
     */
    @JvmStatic
    fun hashCombine(a: Int, b: Int, c: Int) = (a.hashCode() + b) * c

    @JvmStatic
    fun bindAdvertiser(ad: NativeAd, view: TextView, adView: NativeAdView, visibility: Int) {
        view.text = ad.advertiser
        adView.advertiserView!!.visibility = visibility
    }

    /**
     * Returns the same body view it changed, so the caller can keep working with it. This and the
     * other set-visibility helpers need the slot to be assigned first.
     */
    @JvmStatic
    fun setBodyViewVisibility(adView: NativeAdView, visibility: Int): View {
        adView.bodyView!!.visibility = visibility
        return adView.bodyView!!
    }

    /**
     * findViewById returns null for an id that is not in the layout. That null is stored in the
     * slot and only fails later, when a helper dereferences it.
     */
    @JvmStatic
    fun assignAssetViews(view: NativeAdView, icon: Int, price: Int, starRating: Int, store: Int) {
        view.iconView = view.findViewById(icon)
        view.priceView = view.findViewById(price)
        view.starRatingView = view.findViewById(starRating)
        view.storeView = view.findViewById(store)
    }

    @JvmStatic
    fun setCallToActionViewVisibility(adView: NativeAdView, visibility: Int): View {
        adView.callToActionView!!.visibility = visibility
        return adView.callToActionView!!
    }

    // Bundle holding a single string entry
    @JvmStatic
    fun createBundle(key: String?, value: String?): Bundle = Bundle().apply {
        putString(key, value)
    }

    @JvmStatic
    fun setPriceViewVisibility(adView: NativeAdView, visibility: Int): View {
        adView.priceView!!.visibility = visibility
        return adView.priceView!!
    }

    // Assigns the media view plus headline/body/call-to-action views
    @JvmStatic
    fun assignMediaAndViews(view: NativeAdView, mediaView: MediaView, headline: Int, body: Int, callToAction: Int) {
        view.mediaView = mediaView
        view.headlineView = view.findViewById(headline)
        view.bodyView = view.findViewById(body)
        view.callToActionView = view.findViewById(callToAction)
    }

    @JvmStatic
    fun setStoreViewVisibility(adView: NativeAdView, visibility: Int): View {
        adView.storeView!!.visibility = visibility
        return adView.storeView!!
    }

    /**
     * The builder setters change the builder in place, so their return values can be ignored
     * before build().
     */
    @JvmStatic
    fun buildBillingResult(responseCode: Int, debugMessage: String): BillingResult {
        val builder = BillingResult.newBuilder()
        builder.setResponseCode(responseCode)
        builder.setDebugMessage(debugMessage)
        return builder.build()
    }

    /**
     * SparseArray.put replaces any pair already stored under the same key.
     */
    @JvmStatic
    fun putPairInArray(a: String?, b: String?, array: SparseArray<Pair<String?, String?>>, key: Int) {
        array.put(key, Pair(a, b))
    }

    // Sets the ad on the view and returns its video controller
    @JvmStatic
    fun bindMediaController(view: NativeAdView, ad: NativeAd): VideoController? {
        // The ad is attached to the view before its video controller is read. Throws if the ad has
        // no media content.
        view.setNativeAd(ad)
        return ad.mediaContent!!.videoController
    }

    @JvmStatic
    fun appendThreeVoid(builder: StringBuilder, a: String?, b: String?, c: String?) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
    }

    // Sets the headline text and returns the ad's media view
    @JvmStatic
    fun bindHeadlineGetMedia(ad: NativeAd, view: TextView, adView: NativeAdView): MediaView? {
        view.text = ad.headline
        return adView.mediaView
    }

    @JvmStatic
    fun appendFourVoid(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    /**
     * Duplicate or repeated null entries are dropped by the set, so the set grows by between zero
     * and four entries.
     */
    @JvmStatic
    fun addFourToSet(set: HashSet<String?>, a: String?, b: String?, c: String?, d: String?) {
        set.add(a)
        set.add(b)
        set.add(c)
        set.add(d)
    }

    // Bundle holding two string entries
    @JvmStatic
    fun createBundleTwoPairs(k1: String?, v1: String?, k2: String?, v2: String?): Bundle = Bundle().apply {
        putString(k1, v1)
        putString(k2, v2)
    }

    @JvmStatic
    fun sumFour(a: Int, b: Int, c: Int, d: Int) = a + b + c + d

    // Assigns the advertiser view from a resource id and returns the headline view
    @JvmStatic
    fun assignAdvertiserReturnHeadline(view: NativeAdView, i: Int): View? {
        view.advertiserView = view.findViewById(i)
        return view.headlineView
    }

    @JvmStatic
    fun concatWithCapacity(capacity: Int, s: String?, i: Int): String =
        StringBuilder(capacity).append(s).append(i).toString()

    @JvmStatic
    fun concatWithCapacityFour(capacity: Int, s: String?, i: Int, s1: String?): String =
        StringBuilder(capacity).append(s).append(i).append(s1).toString()

    /**
     * Builds e.g. (16, "w=", 3, " h=", 4) into "w=3 h=4". The first argument only sizes the
     * buffer.
     */
    @JvmStatic
    fun concatWithCapacityFive(capacity: Int, s: String?, i: Int, s1: String?, i2: Int): String =
        StringBuilder(capacity).append(s).append(i).append(s1).append(i2).toString()

    /**
     * Same as appendAndProcess, but the package name of the application context is prefixed to the
     * suffix.
     */
    @JvmStatic
    fun appendPackageNameEncoded(context: Context, builder: StringBuilder, suffix: String?): String {
        builder.append(context.applicationContext.packageName)
        builder.append(suffix)
        return CommonMethods.getStoragePath(builder.toString())
    }

    /**
     * Returns the body text, which may be null when the ad has none.
     */
    @JvmStatic
    fun setMediaAndGetBody(ad: NativeAd, view: MediaView): String? {
        view.apply { setMediaContent(ad.mediaContent) }
        return ad.body
    }

    /**
     * Uses the binary class name, so nested classes appear with '$', as in "java.util.Map$Entry".
     */
    @JvmStatic
    fun appendClassName(c: Class<*>, builder: StringBuilder, suffix: String?): String {
        builder.append(c.name)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Uses the runtime class of the object, not the declared type at the call site.
     */
    @JvmStatic
    fun appendObjectClassName(o: Any, builder: StringBuilder, suffix: String?): String {
        builder.append(o.javaClass.name)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * ("ab", 'c') gives "abc". A null string gives "nullc".
     */
    @JvmStatic
    fun concatChar(s: String?, c: Char) = s + c

    @JvmStatic
    fun concatInt(s: String?, i: Int) = s + i

}
