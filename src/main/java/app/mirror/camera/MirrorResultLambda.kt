package app.mirror.camera

import kotlin.jvm.functions.Function0

/**
 * Completion callback for processResult; invoking it has no effect.
 */
internal class MirrorResultLambda(private val owner: MirrorResultHandler) : Function0<Unit> {

    override fun invoke() {}
}
