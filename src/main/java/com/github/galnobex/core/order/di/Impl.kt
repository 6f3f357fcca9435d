package com.github.galnobex.core.order.di
