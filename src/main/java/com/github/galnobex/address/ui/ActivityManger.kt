package com.github.galnobex.address.ui
