/*
 * Contract for a host screen that can show or hide the preview.
 */
package app.mirror

interface MirrorView {

    fun showPreview()

    fun hidePreview()
}
