package com.github.galnobex.address.data
