package com.caltato.ostalo

import androidx.annotation.Keep

/** A news item of the news feed; nothing reads its fields. */
@Keep
class New
