package com.pelmelix.sg.frame.di.net
