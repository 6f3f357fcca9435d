package com.github.galnobex.ubt.net
