package com.caltemex.opentune.utils

import android.content.Context

class NetworkConnectivityObserver(context: Context)
