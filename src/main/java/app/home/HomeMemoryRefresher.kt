/*
 * Polls device memory every two seconds and publishes it to the home screen's view model. Each run
 * launches an IO coroutine that reads ActivityManager memory info and converts bytes to whole
 * megabytes, then to one-decimal gigabyte strings. It stores those strings in the view model's
 * title and subtitle and posts a usage percentage and a "used / total GB" message through
 * LiveData. The loop keeps going until the runnable is removed from uiHandler.
 */
package app.home

import android.app.ActivityManager
import android.content.Context
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import srk.apps.llc.newduplicatefileremover.ui.home.HomeViewModel

class HomeMemoryRefresher(val viewModel: HomeViewModel):Runnable{
    override fun run() {
        CoroutineScope(Dispatchers.IO).launch {
            val memoryInfo = ActivityManager.MemoryInfo()
            val manager: ActivityManager
            manager =
                viewModel.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.getMemoryInfo(memoryInfo)


            val totalMem = memoryInfo.totalMem
            // Integer division truncates, so sizes are whole megabytes from here on; for example,
            // 8589934592 bytes gives 8192.
            val finalTotal = totalMem / 1048576L // 1024 * 1024 - Convert from Byte to MByte
            val availMem = memoryInfo.availMem
            val finalAvailable = availMem / 1048576L // 1024 * 1024 - Convert from Byte to MByte
            val usedMem = finalTotal - finalAvailable
            val totalMemGB = finalTotal / 1024f// Convert from MByte to GByte
            viewModel.title = DecimalFormat("#.#").format(totalMemGB.toDouble())
            val usedMemGB = usedMem / 1024f// Convert from MByte to GByte
            viewModel.subtitle = DecimalFormat("#.#").format(usedMemGB.toDouble())
            // Continuing the example with 3072 MB free: used is 5120, title "8", subtitle "5",
            // percent 62.5, and the message reads "5 / 8 GB".
            viewModel.percent.postValue(
                100 * usedMem / finalTotal.toFloat()
            )
            val msgFinal = viewModel.subtitle + " / " + viewModel.title + " GB"
            viewModel.message.postValue(msgFinal)
        }

        // This reschedules right after launching, without waiting for the coroutine to finish.
        viewModel.uiHandler.postDelayed(this, 2000L)
    }
}
