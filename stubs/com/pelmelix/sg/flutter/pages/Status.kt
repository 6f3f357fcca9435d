// Stand-in for the Flutter module's after-sale list filter (com.pelmelix.sg.flutter.pages.Status); Flutter and flutter_boost are not served here.
package com.pelmelix.sg.flutter.pages

/**
 * 售后列表的筛选状态。
 */
enum class Status {
    ALL
}
