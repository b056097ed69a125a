// Stands in for KatexView (com.judemanutd:katexview, not served here), which renders TeX through KaTeX in a WebView:
// this one shows its text as given.
package com.judemanutd.katexview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class KatexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
