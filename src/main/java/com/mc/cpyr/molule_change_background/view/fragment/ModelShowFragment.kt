/*
 * Shows a horizontally paged carousel of image entries mixed with ad items, starting at a page
 * chosen by the caller, and lets the user open a gallery screen for the entry on screen. The
 * arguments bundle fills imageList, bigImageIndex and tabIndex, and imageList then feeds the
 * MultiTypeAdapter behind the ViewPager2. The page callback keeps bigImageIndex, the title and the
 * action controls in step with the visible page. The use button asks for permissions first, then
 * openGallery reads bigImageIndex to build the route.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_camera.entity.ImageParamEntity
import com.mc.cpyr.changebg.model.state.DislikeState
import com.mc.cpyr.changebg.databinding.ChangeBgFragmentModelShowBinding
import ui.base.BindingFragment
import ui.base.ViewModelKt
import ui.common.DimensionKt
import app.ad.binder.AdItemBinder
import app.ad.binder.ImageSize
import app.ad.binder.ShowBigImageAdapter
import app.analytics.PageEventTracker
import app.log.Logger
import com.drakeet.multitype.MultiTypeAdapter
import app.context.AppContext
import app.common.lib.base.util.permission.PermissionUtil

/**
 * Registers this fragment with ARouter under this path, so it is created by route rather than by
 * direct construction.
 */
@Route(path = "/change/background/model/show")
class ModelShowFragment : BindingFragment<ChangeBgFragmentModelShowBinding>(){
    private val adapter = MultiTypeAdapter()
    /**
     * Holds mixed items: ImageParamEntity pages and ImageSize ad pages; every lookup by position
     * checks or casts the element type.
     */
    private var imageList:List<Any> = ArrayList<Any>()
    /**
     * Position in imageList of the page on screen; set from arguments, updated by the page
     * callback and read by openGallery.
     */
    private var bigImageIndex = 0
    private var tabIndex = 0


    /**
     * Created lazily with NewInstanceFactory and scoped to this fragment; getViewModel hands it to
     * the base class.
     */
    private val dislikeViewModel: DislikeState by lazy { ViewModelProvider(this,ViewModelProvider.NewInstanceFactory())[DislikeState::class.java] }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChangeBgFragmentModelShowBinding {
        return ChangeBgFragmentModelShowBinding.inflate(inflater,container,false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getViewModel(): ViewModelKt {
        return dislikeViewModel;
    }

    override fun initView() {
        // Back finishes the whole host activity instead of popping this fragment.
        binding.btnBack.setOnClickListener {
            PageEventTracker.INSTANCE.trackBackgroudPreviewPageReturn()
            requireActivity().finish()
        }

        val bundle = this.arguments
        if (bundle != null){
            this.tabIndex = bundle.getInt("tab_index")
            this.bigImageIndex = bundle.getInt("big_image_index")
            // The list is read as Parcelable and stored as List<Any>; each element's real class is
            // decided later by type checks.
            this.imageList = bundle.getParcelableArrayList<Parcelable>("big_image_show_list")!!
        }


        Logger.tag("ModelShow").log("带过来的参数为= ${imageList.size}");
        Logger.tag("ModelShow").log("带过来的参数bigImageIndex为= ${bigImageIndex}");
        Logger.tag("ModelShow").log("带过来的参数tabIndex为= ${tabIndex}");

        // The starting page supplies the first title, so the entry at the caller's index is cast
        // to ImageParamEntity.
        val imageParamEntity:ImageParamEntity = imageList[bigImageIndex] as ImageParamEntity

        binding.title.text = imageParamEntity.name
        // Each item class maps to its own binder, so one list can interleave image pages and ad
        // pages.
        adapter.register(ImageParamEntity::class, ShowBigImageAdapter())
        adapter.register(ImageSize::class, AdItemBinder(this,""))

        adapter.items = imageList
        binding.imageViewPager.adapter = adapter
        binding.imageViewPager.offscreenPageLimit = 1 // 预加載相鄰頁面

        // ViewPager2's first child is its internal RecyclerView; 40dp side padding with
        // clipToPadding off lets neighbouring pages peek in at both edges.
        val recyclerView = binding.imageViewPager.getChildAt(0) as RecyclerView
        recyclerView.setPadding(DimensionKt.dpToPx(40), 0, DimensionKt.dpToPx(40),0)
        recyclerView.clipToPadding = false

        // 设置页面之间的间距
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(DimensionKt.dpToPx(14)))

        binding.imageViewPager.setPageTransformer(compositePageTransformer)
        binding.imageViewPager.post(Runnable {
            binding.imageViewPager.setCurrentItem(bigImageIndex,false)
            binding.imageViewPager.requestTransform()
            binding.imageViewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Logger.tag("ModelShow").log("$position")
                    bigImageIndex = position;
                    // Example: an image entry shows its name, tips, button and finger animation;
                    // an ImageSize ad page hides the three controls with INVISIBLE, which keeps
                    // their layout space and leaves the previous title unchanged.
                    if(imageList[position] is ImageParamEntity){
                        val imageParamEntity:ImageParamEntity = imageList[position] as ImageParamEntity
                        binding.title.text = imageParamEntity.name
                        binding.tvModelShowTips.visibility = View.VISIBLE
                        binding.btnNowUse.visibility = View.VISIBLE
                        binding.lottieFinger.visibility = View.VISIBLE
                    }else if (imageList[position] is ImageSize){
                        Logger.tag("ModelShow").log("$position")
                        binding.tvModelShowTips.visibility = View.INVISIBLE
                        binding.btnNowUse.visibility = View.INVISIBLE
                        binding.lottieFinger.visibility = View.INVISIBLE
                    }
                }
            })
        })

        binding.btnNowUse.setOnClickListener {
            PageEventTracker.INSTANCE.trackBackgroudPreviewUseClick()
            //请求权限
            PermissionUtil.requestPermissions(this, arrayOf()) {
                if (it) {
                    openGallery();
                } else {
                    Toast.makeText(AppContext.getAppContext(), "没有读写权限",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun openGallery() {
        // The button only shows on ImageParamEntity pages, so the current index points at an entry
        // here.
        val imageParamEntity:ImageParamEntity = imageList[bigImageIndex] as ImageParamEntity
        // navigation() returns the routed object; as? Fragment gives null for anything else, in
        // which case nothing happens.
        val fragment: Fragment? = ARouter.getInstance()
            .build("/change/background/gallery")
            .withInt("tab_index",tabIndex)
            .withInt("big_image_index", bigImageIndex)
            .withString("current_image_url", imageParamEntity.url)
            .withString("current_image_name", imageParamEntity.name)
            .navigation() as? Fragment
        if(fragment != null){
            requireActivity().supportFragmentManager
                .beginTransaction()
                .apply {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // Added to the back stack so that Back returns to this preview after the
                    // gallery replaces the root content view.
                    addToBackStack(null)
                    replace(android.R.id.content,fragment,fragment.javaClass.simpleName)
                }.commit()
        }
    }
}
