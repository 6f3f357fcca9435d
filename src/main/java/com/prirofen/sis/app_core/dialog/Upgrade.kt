package com.prirofen.sis.app_core.dialog
