/*
 * Shows a fixed-size dialog with two swipeable pages built from one goods item and its share data.
 * The first page is a poster that can be drawn into a bitmap, saved to the device image store and
 * optionally sent through the system share chooser; the second holds recommendation text that can
 * be copied to the clipboard. newInstance packs the arguments, and onViewCreated reads them back
 * together with domain and user info loaded from files. addPoster and addWriting then each inflate
 * a page, fill it and append its root to pagerViewList, which MyPagerAdapter hands to the
 * ViewPager. Click subscriptions are gathered in _compositeDisposable, which is disposed when the
 * dialog is dismissed.
 */
package com.cydatro.ui.detail

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import com.cydatro.R
import com.cydatro.common.SaveObjectUtils
import com.cydatro.common.ext.copy2ClipBoard
import com.cydatro.common.ext.isAgent
import com.cydatro.common.ext.clicksThrottleFirst
import com.cydatro.common.ext.goodsName
import com.cydatro.common.ext.loadImage
import com.cydatro.common.ext.rmbText
import com.cydatro.common.ext.salesText
import com.cydatro.common.ext.simpleSales
import com.cydatro.common.ext.visibleCoupon
import com.cydatro.databinding.DialogShareBinding
import com.cydatro.databinding.LayoutSharePosterBinding
import com.cydatro.databinding.LayoutShareWritingBinding
import com.cydatro.pojo.DomainInfo
import com.cydatro.pojo.Goods
import com.cydatro.pojo.PermissionDescription
import com.cydatro.pojo.UserInfo
import com.cydatro.pojo.response.ShareInfoResult
import com.cydatro.ui.common.AppPermissionDialog

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import kotlin.Triple

/**
 * The dialog's state is filled only in onViewCreated, so the poster and text pages exist only
 * after the view has been created.
 */
class ShareDialogFragment : DialogFragment() {
    private lateinit var binding: DialogShareBinding
    /**
     * first is the goods item; second supplies the poster QR code and the main text block; third
     * supplies the text shown in tvWriting2.
     */
    private var triple: Triple<Goods, ShareInfoResult, ShareInfoResult>? = null
    private var type: String? = null
    private var domainInfo: DomainInfo? = null
    private var userInfo: UserInfo? = null
    /**
     * The image position the caller picked in goods.pics; when the goods has a video, addPoster
     * shifts it down by one.
     */
    private var picsIndex = 0

    private lateinit var rxPermission: RxPermissions
    /**
     * Disposed in onDismiss; under RxJava's CompositeDisposable rules, anything added after that
     * point is disposed at once.
     */
    val _compositeDisposable = CompositeDisposable()
    /**
     * Titles are looked up by pager position, so their order must match the order in which
     * addPoster and addWriting fill pagerViewList.
     */
    private val pagerTitle = arrayOf("分享海报", "推荐文案")
    private val pagerViewList = mutableListOf<View>()

    /**
     * The bundle keys are the simple class names of String, Triple and the primitive int, and
     * onViewCreated reads them with the same expressions, so the two sides must change together;
     * the Triple's contents must be serializable for the bundle to be saved.
     */
    fun newInstance(
        type: String,
        triple: Triple<Goods, ShareInfoResult, ShareInfoResult>,
        picsIndex: Int
    ): ShareDialogFragment {
        val dialogFragment = ShareDialogFragment()
        val bundle = Bundle()
        bundle.putString(String::class.java.simpleName, type)
        bundle.putSerializable(Triple::class.java.simpleName, triple)
        bundle.putInt(Int::class.java.simpleName, picsIndex)
        dialogFragment.arguments = bundle
        return dialogFragment
    }

    /**
     * The no-title feature is requested here, before the dialog's content is set; a transparent
     * ColorDrawable lets the layout's own background show.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 无标题
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable())
        // 点击外部不可取消
        requireDialog().setCanceledOnTouchOutside(false)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, container, false)
        return binding.root
    }

    /**
     * Sizing happens here because the dialog window exists by now; AdaptScreenUtils turns the 280
     * by 560 pt size into pixels for the current screen.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = requireDialog().window
        if (window != null) {
            //设置弹窗宽高
            val params = window.attributes
            params.width = AdaptScreenUtils.pt2Px(280f)
            params.height = AdaptScreenUtils.pt2Px(560f)
            window.attributes = params
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission requester is bound to the host activity and is used only by the poster's
        // share and save buttons.
        rxPermission = RxPermissions(activity!!)
        // The casts are nullable, so a missing or unreadable file leaves domainInfo or userInfo
        // null, and the later ?. calls then skip the parts that depend on them.
        domainInfo = SaveObjectUtils.getObjectFromFile(
            activity!!,
            "domain_info"
        ) as DomainInfo?
        userInfo = SaveObjectUtils.getObjectFromFile(
            activity!!,
            "user_info"
        ) as UserInfo?
        arguments?.run {
            // These keys mirror the ones written in newInstance; if arguments are absent, type and
            // triple stay null and both pages stay mostly unfilled.
            type = getString(String::class.java.simpleName)
            triple = getSerializable(Triple::class.java.simpleName) as Triple<Goods, ShareInfoResult, ShareInfoResult>?
            picsIndex = getInt(Int::class.java.simpleName, 0)
        }
        binding.btnClose
            .clicksThrottleFirst()
            .subscribe {
                dismiss()
            }
            .addTo(_compositeDisposable)
        // Poster first, then text: this order puts them at positions 0 and 1, matching pagerTitle.
        addPoster()
        addWriting()
        binding.viewpage.adapter = MyPagerAdapter()
        // Tab labels come from MyPagerAdapter.getPageTitle once the adapter is attached.
        binding.tab.setupWithViewPager(binding.viewpage)
    }

    /**
     * If the FragmentManager has already saved its state, super.show throws IllegalStateException;
     * this catch logs the error and the dialog simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Disposing here stops every click stream added to the container, so clicks cannot reach a
     * dismissed dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _compositeDisposable.dispose()
    }


    /**
     * Builds the poster page with its image, price, QR code and logo, plus the share and save
     * buttons that capture layoutPoster as a bitmap.
     */
    private fun addPoster() {
        DataBindingUtil.inflate<LayoutSharePosterBinding>(
            layoutInflater,
            R.layout.layout_share_poster,
            null,
            false
        ).apply {
            // Picks the poster image. Example with pics [a, b, c]: without a video, picsIndex 2
            // shows c; with a video, picsIndex 2 shows b and picsIndex 0 shows a. An index past
            // the end gives null to loadImage.
            triple?.let { triple ->
                triple.first?.let { goods ->
                    if (!goods.pics.isNullOrEmpty()) {
                        if (StringUtils.isEmpty(goods.video)) {
                            //没有视频直接加载图片
                            ivImg.loadImage(goods.pics?.getOrNull(picsIndex))
                        } else {
                            //有视频就-1
                            if (picsIndex < 1) {
                                ivImg.loadImage(goods.pics?.getOrNull(0))
                            } else {
                                ivImg.loadImage(goods.pics?.getOrNull(picsIndex - 1))
                            }
                        }

                    }
                    tvName.text = goodsName(goods)

                    tvCoupon?.rmbText(goods.couponPrice)
                    layoutCoupon?.visibleCoupon(goods.couponPrice)

                    tvPrice.text = "¥${goods.price}"

                    // The origin code chooses the shop icon; an unknown code leaves the layout's
                    // default image.
                    when (goods.origin) {
                        "taobao" -> {
                            ivShopType.setImageDrawable(
                                ContextCompat.getDrawable(activity!!, R.drawable.ic_taobao_16)
                            )
                        }
                        "tmall" -> {
                            ivShopType.setImageDrawable(
                                ContextCompat.getDrawable(activity!!, R.drawable.ic_tmall_16)
                            )
                        }
                        "jd" -> {
                            ivShopType.setImageDrawable(
                                ContextCompat.getDrawable(activity!!, R.drawable.ic_jd_16)
                            )
                        }
                        "pdd" -> {
                            ivShopType.setImageDrawable(
                                ContextCompat.getDrawable(activity!!, R.drawable.ic_pdd_16)
                            )
                        }
                        else -> {

                        }
                    }
                    // discountPrice is shown struck through as the old price, while tvPrice above
                    // shows price.
                    SpanUtils.with(tvOgPrice)
                        .append("¥${goods.discountPrice}")
                        .setStrikethrough()
                        .create()

                    tvSales.salesText(goods.sales)
                }
            }
            triple?.let { triple ->
                triple.second?.let { shareInfoResult ->
                    ivQrcode.loadImage(shareInfoResult.qrCode)
                    // In agent mode the poster credits the user's nickname, otherwise the domain
                    // title; a null value is printed as text by the string template.
                    tvFrom.text =
                        "——来自 ${if (activity!!.isAgent()) userInfo?.nickName else domainInfo?.title} 推荐"
                }
            }
            // The round logo is the user's face in agent mode, falling back to a default face on
            // error, or otherwise the domain logo; nothing is loaded when the matching info is
            // null.
            if (context!!.isAgent()) {
                userInfo?.let {
                    Glide.with(activity!!)
                        .load(it.face)
                        .error(R.drawable.img_default_face)
                        .circleCrop()
                        .apply(RequestOptions.bitmapTransform(FitCenter()))
                        .into(ivLogo)
                }
            } else {
                domainInfo?.let {
                    Glide.with(activity!!)
                        .load(it.logo)
                        .circleCrop()
                        .apply(RequestOptions.bitmapTransform(FitCenter()))
                        .into(ivLogo)
                }
            }
            // If storage permission is missing, an explanation dialog is shown first and the
            // system request runs only when the user allows it there. Once granted, the poster is
            // saved and then shared with an empty title and text; a denial with rationale only
            // prints, and a permanent denial asks the user to open settings.
            btnShare.clicksThrottleFirst()
                .subscribe {
                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AppPermissionDialog.newInstance {
                            this.setPermissions(
                                PermissionDescription(
                                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    permissionName = "储存权限",
                                    permissionDescription = "保存图片到相册，用于分享"
                                )
                            )
                            this.allowRequestClick {
                                rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { permission ->
                                    if (permission.granted) {
                                        this@ShareDialogFragment.savePhoto(layoutPoster)?.let {
                                            this@ShareDialogFragment.share(it, "", "")
                                        }
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        println("权限已禁止")
                                    } else {
                                        ToastUtils.showLong("请在系统设置打开权限")
                                    }
                                }
                                    .addTo(_compositeDisposable)
                            }
                        }.show(childFragmentManager, null)
                    } else {
                        this@ShareDialogFragment.savePhoto(layoutPoster)?.let {
                            this@ShareDialogFragment.share(it, "", "")
                        }
                    }
                }
                .addTo(_compositeDisposable)
            // Follows the same permission flow as the share button, but after saving it only shows
            // a toast confirming the image was saved to the album.
            btnSave.clicksThrottleFirst()
                .subscribe {
                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AppPermissionDialog.newInstance {
                            this.setPermissions(
                                PermissionDescription(
                                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    permissionName = "储存权限",
                                    permissionDescription = "保存图片到相册"
                                )
                            )
                            this.allowRequestClick {
                                rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { permission ->
                                    if (permission.granted) {
                                        this@ShareDialogFragment.savePhoto(layoutPoster)?.let {
                                            ToastUtils.showLong("图片已保存到相册")
                                        }
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        println("权限已禁止")
                                    } else {
                                        ToastUtils.showLong("请在系统设置打开权限")
                                    }
                                }
                            }
                        }.show(childFragmentManager, null)
                    } else {
                        this@ShareDialogFragment.savePhoto(layoutPoster)?.let {
                            ToastUtils.showLong("图片已保存到相册")
                        }
                    }
                }
                .addTo(_compositeDisposable)
            // The poster root goes in first and so becomes pager position 0.
            pagerViewList.add(this.root)
        }
    }

    /**
     * Builds the text page: a filled template, a second text from the third share result, an
     * optional extra text, and a copy button for each.
     */
    private fun addWriting() {
        DataBindingUtil.inflate<LayoutShareWritingBinding>(
            layoutInflater,
            R.layout.layout_share_writing,
            null,
            false
        ).apply {
            triple?.let { triple ->
                triple.first?.let { goods ->
                    triple.second?.let { shareInfoResult ->
                        val adText = when {
                            StringUtils.isEmpty(goods.ad) -> {
                                domainInfo?.taokeInfo?.ad_default_text
                            }
                            else -> {
                                goods.ad
                            }
                        }
                        // Without a template from the domain info, tvWriting1 keeps its layout
                        // text. Each #...# placeholder is replaced with a goods field; missing
                        // prices and ad text become empty, and missing sales become "0".
                        val template = domainInfo?.taokeInfo?.ad_wx_template
                        if (template != null) {
                            val writing = template
                                .replace("#标题#", goodsName(goods))
                                .replace("#原价#", goods.discountPrice ?: "")
                                .replace("#券后价#", goods.price)
                                .replace("#文案#", adText ?: "")
                                .replace("#券金额#", goods.couponPrice ?: "")
                                .replace("#30天销量#", goods.sales?.simpleSales() ?: "0")
                                .replace("#快站分享地址#", "")
                            // For the two listed type codes, the password placeholder takes
                            // couponData or the short URL and the coupon link is blanked. Any
                            // other type also needs a clickUrl, and without one tvWriting1 is left
                            // unset.
                            when (type) {
                                "origin_jd" -> {
                                    tvWriting1.text = writing
                                        .replace("#淘口令#", shareInfoResult.couponData)
                                        .replace("#领券地址#", "")
                                }
                                "origin_pdd" -> {
                                    tvWriting1.text = writing
                                        .replace("#淘口令#", shareInfoResult.pddInfo.shortUrl)
                                        .replace("#领券地址#", "")
                                }
                                else -> {
                                    shareInfoResult.couponResult.result?.data?.clickUrl?.let { clickUrl ->
                                        tvWriting1.text = writing
                                            .replace("#淘口令#", shareInfoResult.couponData)
                                            .replace("#领券地址#", clickUrl)
                                    }
                                }
                            }

                        }
                    }
                    // The third text block and its container become visible only when the goods
                    // has a non-empty shareAd.
                    if (!StringUtils.isEmpty(goods.shareAd)) {
                        tvWriting3.text = goods.shareAd
                        containerPYQ.visibility = View.VISIBLE
                    }
                }
            }
            // The third share result fills tvWriting2: the short URL for one listed type code, and
            // couponData for every other type.
            triple?.let { triple ->
                triple.third?.let {
                    when (type) {
                        "origin_pdd" -> {
                            tvWriting2.text = it.pddInfo.shortUrl
                        }
                        "origin_jd" -> {
                            tvWriting2.text = it.couponData
                        }
                        else -> {
                            tvWriting2.text = it.couponData
                        }
                    }
                }
            }
            // Each copy button reads the TextView's text at the moment of the click, so it copies
            // whatever the fill code above left there, including layout defaults.
            btnCopy1.clicksThrottleFirst()
                .subscribe {
                    activity!!.copy2ClipBoard(tvWriting1.text.toString())
                    ToastUtils.showLong("复制成功")
                }
                .addTo(_compositeDisposable)
            btnCopy2.clicksThrottleFirst()
                .subscribe {
                    activity!!.copy2ClipBoard(tvWriting2.text.toString())
                    ToastUtils.showLong("复制成功")
                }
                .addTo(_compositeDisposable)
            btnCopy3.clicksThrottleFirst()
                .subscribe {
                    activity!!.copy2ClipBoard(tvWriting3.text.toString())
                    ToastUtils.showLong("复制成功")
                }
                .addTo(_compositeDisposable)
            // The text page is appended second, at position 1.
            pagerViewList.add(this.root)
        }
    }

    /**
     * The pages are built ahead of time, so instantiateItem only attaches an existing view and
     * destroyItem only detaches it; isViewFromObject works because the returned key is the view
     * itself.
     */
    inner class MyPagerAdapter : PagerAdapter() {
        override fun getPageTitle(position: Int): CharSequence {
            return pagerTitle[position]
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return pagerViewList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pagerViewList[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * Draws the view into a bitmap and inserts it into the image store. insertImage returns a
     * content URL string or null; on success a media-scan broadcast is sent and the parsed Uri is
     * returned, and on null or empty the method returns null so callers skip sharing and the
     * toast.
     */
    fun savePhoto(view: View): Uri? {
        val btm = loadBitmapFromView(view)
        val url: String? = MediaStore.Images.Media.insertImage(
            activity!!.contentResolver,
            btm, "", ""
        )
        if (!url.isNullOrEmpty()) {
            val uri = Uri.parse(url)
            activity!!.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            return uri
        }
        return null
    }

    /**
     * The view must already be laid out with a non-zero size, since Bitmap.createBitmap throws
     * IllegalArgumentException for a zero width or height; layout is called again at the view's
     * current size before drawing.
     */
    private fun loadBitmapFromView(view: View): Bitmap { //Create a bitmap with the dimensions the layout was inflated with
        val btm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888) //New Canvas linked with the bitmap to draw the view on the bitmap
        val canvas = Canvas(btm) //drawing white background color to prevent black background of saved image
        canvas.drawColor(Color.WHITE)
        view.layout(0, 0, view.width, view.height) //Draw the view on the canvas
        view.draw(canvas)
        return btm
    }


    /**
     * Wraps an image send intent in a system chooser that uses title as its heading. The same
     * content is copied into several text extras because receiving apps read different keys, and
     * the new-task flag is set on the inner intent.
     */
    internal fun share(photoUri: Uri, title: String, content: String) {
        val shareIntent = Intent().let {
            it.action = Intent.ACTION_SEND
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            it.type = "image/*";
            it.putExtra(Intent.EXTRA_STREAM, photoUri)
            it.putExtra(Intent.EXTRA_SUBJECT, title)
            it.putExtra(Intent.EXTRA_TEXT, content)
            it.putExtra("sms_body", content)
            it.putExtra("Kdescription", content)
            Intent.createChooser(it, title)
        }
        startActivity(shareIntent)

    }


}
