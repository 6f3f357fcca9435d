package com.github.galnobex.uc.data
