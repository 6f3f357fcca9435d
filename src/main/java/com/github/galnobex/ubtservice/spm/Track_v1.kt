package com.github.galnobex.ubtservice.spm
