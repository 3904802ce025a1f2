package app.mirror.camera

import app.mirror.MirrorView
import kotlin.jvm.functions.Function0

/**
 * Completion callback for processResult: opens the preview through the host's MirrorView.
 */
internal class MirrorResultLambda(private val owner: MirrorResultHandler) : Function0<Unit> {

    override fun invoke() {
        (owner.owner.activity as? MirrorView)?.showPreview()
    }
}
