/*
 * Runs three callback-style steps as one flow for a data-binding fragment. initView wraps each
 * step in a suspending call and queues them in a StepRunner in the order two, three, one. It then
 * runs them in a coroutine on the fragment's main scope. The runner's abort and finish handlers
 * both lead to onStepsEnd, with false and true respectively. stepCache is cleared whenever the
 * view is destroyed.
 */
package app.base.fragment

import androidx.databinding.ViewDataBinding
import app.ui.mvvm.BaseBindingFragment
import app.ui.mvvm.BaseViewModel
import app.lib.ad.callback.AdResultConsumer
import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 *
 * 有三个流程步骤的 Fragment
 */
abstract class BaseStepFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<T, VM>()
{
  /**
   * 流程中第三个执行的步骤，结果通过 finish 回传
   */
  abstract fun runStepOne(finish: AdResultConsumer<Boolean>)

  /**
   * 流程中第一个执行的步骤，结果通过 finish 回传
   */
  abstract fun runStepTwo(finish: AdResultConsumer<Boolean>)

  /**
   * 流程中第二个执行的步骤，结果通过 finish 回传
   */
  abstract fun runStepThree(finish: AdResultConsumer<Boolean>)

  /**
   * 流程结束时回传结果：全部步骤完成为 true，有步骤中止为 false
   */
  abstract fun onStepsEnd(success: Boolean)

  /**
   * Optional cache that clearViewCache empties; while it is null, clearing does nothing.
   */
  @JvmField
  var stepCache: HashMap<*, *>? = null

  override fun initView()
  {
    val scope = mainScope
    // 先组装好步骤，再在协程中依次执行
    val runner = StepRunner.startProcess().apply {
      setOnAbort {
        onStepsEnd(false)
      }
      setOnFinish {
        onStepsEnd(true)
      }
      addStep {
        // Suspends until runStepTwo calls finish, and its Boolean becomes this step's result;
        // calling finish a second time would make resume throw.
        suspendCoroutine { cont ->
          runStepTwo {
            cont.resume(it)
          }
        }
      }
      addStep {
        suspendCoroutine { cont ->
          runStepThree {
            cont.resume(it)
          }
        }
      }
      addStep {
        suspendCoroutine { cont ->
          runStepOne {
            cont.resume(it)
          }
        }
      }
    }
    // Launched in the page's main scope, so the steps live only as long as the fragment.
    scope.launch {
      runner.runSteps()
    }
  }

  override fun clearViewCache()
  {
    stepCache?.clear()
  }

  override fun onDestroyView()
  {
    super.onDestroyView()
    // Runs after super, so the cache is dropped once the view itself is gone.
    clearViewCache()
  }
}
