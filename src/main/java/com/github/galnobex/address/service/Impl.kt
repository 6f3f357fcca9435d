package com.github.galnobex.address.service
