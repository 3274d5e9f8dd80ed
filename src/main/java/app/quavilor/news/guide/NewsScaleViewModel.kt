/*
 * Shows two priority-queued popup guides anchored to a news view, and loads an ad for a given type
 * into an AdResponse. Both guide methods enqueue a PriorityTask that asks ViewGuideHelper to show
 * a guide in viewModelScope and then returns true. The guide is built in the helper's callback and
 * kept in the single shared `guide` field. A jitter animation starts when a guide appears and is
 * cancelled when it is dismissed. loadData runs loadDataSync in the activity's lifecycleScope and
 * passes the result to the consumer.
 */
package app.quavilor.news.guide

import android.view.View
import android.view.View.OnClickListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.onlineconfig.OnlineConfig
import app.adsdk.core.loader.impl.AdLoader
import app.main.ad.base.AdResponse
import app.lib.ad.callback.AdResultConsumer
import app.ui.animation.ViewAnimations
import app.ui.mvvm.BaseViewModel
import app.guide.store.GuideAnalytics
import app.guide.store.GuidePrefs
import app.guide.ui.GuideFactory
import app.main.task.priority.PriorityTask
import app.main.task.queue.core.TaskQueue
import app.main.task.view.ViewGuideHelper
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.module.quavilor.manager.QuavilorGuide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class NewsScaleViewModel : BaseViewModel() {
    /**
     * Holds at most one guide: each show path dismisses the previous one before replacing it, and
     * onCleared dismisses whatever is still held.
     */
    private var guide: Guide? = null

    /**
     * dispose新闻引导
     */
    override fun onCleared() {
        super.onCleared()
        guide?.dismiss()
    }

    /**
     * 新闻大字引导优先级为4级
     */
    fun showGuide(activity: FragmentActivity, targetView: View) {
        TaskQueue.instance.enqueue(PriorityTask(4) {
            ViewGuideHelper.instance.show(viewModelScope, targetView) {
                // Captured by both the shown and the dismissed callbacks, so dismissal stops the
                // jitter started on show; it stays null if the guide is dismissed before being
                // shown.
                var controller: BaseAnimator? = null
                guide?.dismiss()
                guide = GuideFactory.instance.createPopupGuide(activity,
                    targetView,
                    OnClickListener { //头部点击
                        GuidePrefs.instance.setFirstGuideTime(System.currentTimeMillis())
                        // Forwards the tap to the real view. Unlike the "got it" button, this
                        // handler does not dismiss the guide itself.
                        targetView.performClick()
                        GuideAnalytics.instance.trackShadeSizeClick()
                    },
                    OnClickListener { //空白处点击
                        GuideAnalytics.instance.trackShadeBlankClick()
                    },
                    OnClickListener { //知道点击
                        // Both this button and the header tap record the first-guide time; a
                        // blank-area tap only tracks analytics.
                        GuidePrefs.instance.setFirstGuideTime(System.currentTimeMillis())
                        guide?.dismiss()
                        GuideAnalytics.instance.trackShadeButtonClick()

                    }, { //guide展示后回调
                        controller = ViewAnimations.playJitter(targetView, activity.lifecycle)
                        GuideAnalytics.instance.trackShadePageShow()
                    }, { //guide取消回调
                        controller?.cancel()
                    })

            }
            true
        })
    }

    /**
     * 是否允许新闻引导
     */
    fun isGuideAllowed(): Boolean {
        // True only when the config item reports isAllowed() == true; a missing config or item
        // yields false.
        return OnlineConfig.getConfigOrDefault().configItem()?.isAllowed() == true
    }

    /**
     * Created on first use, which is the font guide's click handler when it reports the current
     * setting.
     */
    val quavilorGuide by lazy { QuavilorGuide() }

    /**
     * 新闻设置字号引导优先级5级
     */
    fun showFontGuide(activity: FragmentActivity, targetView: View) {
        TaskQueue.instance.enqueue(PriorityTask(5) {
            ViewGuideHelper.instance.show(viewModelScope, targetView) {
                var controller: BaseAnimator? = null
                // Holds the auto-dismiss timer, cancelled on dismissal. Without that, a guide
                // closed early would leave a timer that later dismisses whichever guide the shared
                // field then holds.
                var jobTimer: Job? = null
                guide?.dismiss()
                guide = GuideFactory.instance.createSimpleGuide(activity,
                    targetView,
                    OnClickListener {
                        targetView.performClick()
                        GuideAnalytics.instance.trackPopSizeClick(quavilorGuide.getSetting().toString())
                    },
                    {
                        // The font guide records its time when shown, not when clicked, unlike the
                        // header guide.
                        GuidePrefs.instance.fontGuideTime = System.currentTimeMillis()
                        controller = ViewAnimations.playJitter(targetView, activity.lifecycle)
                        //开启定时任务，5秒消失
                        jobTimer = viewModelScope.launch {
                            delay(5000)
                            guide?.dismiss()
                        }
                    },
                    {
                        controller?.cancel()
                        jobTimer?.cancel()
                    })

            }
            true
        })

    }

    fun loadData(activity: FragmentActivity, type: String, consumer: AdResultConsumer<AdResponse<Fragment>>) {
        // Tied to the activity's lifecycle, so if the activity is destroyed before loading
        // finishes, the consumer is never called.
        activity.lifecycleScope.launch {
            consumer.accept(loadDataSync(activity, type))
        }
    }

    suspend fun loadDataSync(fa: FragmentActivity, adType: String): AdResponse<Fragment> {
        val loader = AdLoader.instance

        //获取广告配置
        val config = loader.getConfig(adType)
        // With no config for the type, no load is attempted and an error response is returned at
        // once.
        val result = if (config == null) {
            AdResponse.error(adMsg = "加载失败")
        } else {
            //拉取广告
            val request = loader.load(fa, config, false)
            try {
                // Any failure while awaiting, other than cancellation, is caught and turned into an
                // error response.
                val response = request.await()
                if (response == null) {
                    AdResponse.error(adMsg = "加载失败")
                } else {
                    AdResponse.success(response)
                }
            } catch (ex: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being caught below and
                // reported as a load error.
                throw ex
            } catch (ex: Throwable) {
                ex.printStackTrace()
                AdResponse.error(adMsg = "加载异常")
            }
        }
        // Any null result still reaches the consumer as an error response.
        return result ?: AdResponse.error(adMsg = "未知错误")
    }

}
