/*
 * A two-argument suspend lambda tied to a CoroutineWorker and run as a hand-written state machine.
 * invoke builds a fresh copy for the given continuation and starts it with Unit. The variant
 * decides whether that copy fails at once or starts the worker's doWork and returns its result.
 * The label field records how far the state machine has got, so a resumption continues at the
 * right step.
 */
package unnamed

import androidx.work.CoroutineWorker
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The variant is copied into every instance that create builds, so the choice made at construction
 * holds across every invocation.
 */
class WorkerSuspendLambda(
    @JvmField val worker: CoroutineWorker,
    continuation: Continuation,
    @JvmField val variant: Int,
) : CoroutineLambda(2, continuation), BinaryFunction {
    /**
     * 0 before the first step, 1 after it has started; any other value is rejected.
     */
    @JvmField
    var label = 0

    /**
     * Variant 0 discards the result of invokeSuspend and returns Unit; other variants return that
     * result, which may be a suspension marker from doWork.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = p2 as Continuation
        if (this.variant == 0) {
            (create(continuation, p1 as CoroutineScope) as WorkerSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
            return UnitValue.INSTANCE
        }
        return (create(continuation, p1 as CoroutineScope) as WorkerSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Builds a new instance with the same worker and variant for the given continuation; obj is
     * not used.
     */
    override fun create(
        continuation: Continuation,
        obj: Any?,
    ): Continuation =
        if (this.variant == 0) {
            WorkerSuspendLambda(this.worker, continuation, 0)
        } else {
            WorkerSuspendLambda(this.worker, continuation, 1)
        }

    // Variant 0 has no work to run; any other variant runs the worker's doWork.
    override fun invokeSuspend(obj: Any?): Any? =
        if (this.variant == 0) {
            when (this.label) {
                0 -> {
                    ResultUtils.throwOnFailure(obj)
                    // Label 1 is set before ErrorUtils.fail, so a later resumption returns its
                    // value from the second branch instead of failing again.
                    this.label = 1
                    ErrorUtils.fail("Not implemented")
                    null
                }

                1 -> {
                    ResultUtils.throwOnFailure(obj)
                    obj
                }

                else -> {
                    ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        } else {
            when (this.label) {
                0 -> {
                    ResultUtils.throwOnFailure(obj)
                    // Label 1 is set before starting doWork, so if doWork suspends, the resumption
                    // with its result goes to the next branch and that result is returned.
                    this.label = 1
                    (worker::doWork).startCoroutineUninterceptedOrReturn(this)
                }

                1 -> {
                    ResultUtils.throwOnFailure(obj)
                    obj
                }

                else -> {
                    ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }
}
