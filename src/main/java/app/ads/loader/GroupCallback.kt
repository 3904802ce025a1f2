package app.ads.loader

import android.view.ViewGroup

/**
 * The template card's listener: its card goes into parent as a native ad's view does.
 */
class GroupCallback(parent: ViewGroup) : ViewContentHandler(parent)
