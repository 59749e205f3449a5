package com.caltemex.opentune

import android.app.Application

class App : Application()
