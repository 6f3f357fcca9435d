package com.github.galnobex.core.aftersale
