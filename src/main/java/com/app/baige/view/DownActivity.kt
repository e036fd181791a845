/*
 * Shows two lists on one screen: download tasks from the shared task manager in the first, and
 * package archives found in the download folder in the second. onCreate styles the toolbar and
 * binds the task list at once, then scans the folder on a background dispatcher and switches to
 * the main thread to build the archive adapter. The options menu adds one item with id 1.
 * Selecting it opens a confirmation dialog whose OK handler empties both backing lists, deletes
 * files under the folder and refreshes both adapters. Each section's container is hidden only if
 * its list is empty when first filled.
 */
package com.app.baige.view

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.baige.databinding.ActivityDownBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApkAdapter
import unnamed.ByteStrings
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import unnamed.DownloadAdapter
import zlc.season.downloadx.core.DownloadTask
import unnamed.FileEntry
import unnamed.FileUtils
import com.app.baige.R
import zlc.season.downloadx.core.DefaultTaskManager
import com.kongzue.dialogx.dialogs.TipDialog
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.util.TextInfo

internal class DownActivity : BaseActivity() {
    private lateinit var binding: ActivityDownBinding
    private var listAdapter: DownloadAdapter? = null
    private var apkAdapter: ApkAdapter? = null
    /**
     * Backing list for the archive adapter. It is filled only on the main thread after the scan,
     * and emptied by the confirm handler.
     */
    private val fileItems = mutableListOf<FileEntry>()
    /**
     * Holds the list returned by DefaultTaskManager.tasks() and is passed to DownloadAdapter
     * unchanged, so clearing it in onClearConfirmed empties what that adapter shows.
     */
    private var entries: MutableList<DownloadTask> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        title = ByteStrings.decode(byteArrayOf(), byteArrayOf())
        binding.appBar.stateListAnimator = null
        binding.toolbar.setTitleTextColor(Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf())))
        binding.toolbar.overflowIcon?.setColorFilter(
            Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf())),
            PorterDuff.Mode.SRC_IN
        )
        binding.toolbar.navigationIcon?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf())),
                BlendModeCompat.SRC_IN
            )
        )
        binding.recyclerViewOne.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewTwo.layoutManager = LinearLayoutManager(this)
        entries = DefaultTaskManager.tasks()
        listAdapter =
            DownloadAdapter(this, entries, lifecycleScope)
        listAdapter.let {
            val layoutManager = LinearLayoutManager(this)
            // With stackFromEnd and reverseLayout both set, the last element of the list is drawn
            // first, at the top.
            layoutManager.stackFromEnd = true
            layoutManager.reverseLayout = true

            binding.recyclerViewOne.layoutManager = layoutManager
            binding.recyclerViewOne.adapter = it
            // A cache size of 999 keeps that many off-screen item views bound instead of sending
            // them to the recycled pool.
            binding.recyclerViewOne.setItemViewCacheSize(999)
        }
        // This is checked only once here, so the section stays visible if the list later becomes
        // empty.
        if (entries.size == 0) binding.linearOne.visibility = View.GONE
        // Read the package archives in the background, then fill the second list on the main thread
        lifecycleScope.launch(Dispatchers.Default) {
            val found = ArrayList<FileEntry>()
            val files = File(
                Environment.getExternalStorageDirectory(),
                "白鸽/下载管理"
            )
                .listFiles()
            // listFiles() returns null when the folder is missing or cannot be read, and orEmpty
            // turns that into zero iterations, leaving found empty.
            for (file in files.orEmpty()) {
                // A file that is not a readable package archive yields null info and is skipped by
                // the safe calls below.
                val packageInfo =
                    packageManager.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_ACTIVITIES)
                packageInfo?.applicationInfo?.apply {
                    // Pointing both source paths at the archive lets getApplicationIcon load the
                    // icon from a package that is not installed.
                    sourceDir = file.absolutePath
                    publicSourceDir = file.absolutePath
                }?.let { info ->
                    val fileItem = FileEntry(
                        apkName = file.name,
                        apkIcon = packageManager.getApplicationIcon(info),
                        fileSize = file.length(),
                        lastModified = file.lastModified()
                    )
                    found.add(fileItem)
                }
            }
            // Sorts ascending by lastModified. For example, files stamped 100 and 50 end up as 50,
            // 100, so the reversed layout shows 100 on top.
            if (found.size > 1) found.sortWith(FileItemComparator())
            // Views and adapters must be touched on the main thread, so fileItems is changed only
            // here and never from the background loop.
            withContext(Dispatchers.Main) {
                fileItems.addAll(found)
                // The adapter gets the same fileItems instance, so later clears show up after
                // notifyDataSetChanged.
                apkAdapter = ApkAdapter(this@DownActivity, fileItems, this@DownActivity.lifecycleScope)
                apkAdapter?.let {
                    val layoutManager = LinearLayoutManager(this@DownActivity)
                    layoutManager.stackFromEnd = true
                    layoutManager.reverseLayout = true
                    binding.recyclerViewTwo.layoutManager = layoutManager
                    binding.recyclerViewTwo.adapter = it
                    binding.recyclerViewTwo.setItemViewCacheSize(999)
                }
                if (fileItems.size == 0) binding.linearTwo.visibility = View.GONE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        addDeleteMenuItem(menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = handleMenuItem(item)

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    /**
     * Runs from the dialog's OK button. The deletion below happens synchronously on the calling
     * thread.
     */
    private fun onClearConfirmed(dialogInterface: MessageDialog, view: View): Boolean {
        WaitDialog.show(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        // Both lists are cleared before notifyDataSetChanged so the adapters redraw with no rows.
        entries.clear()
        fileItems.clear()
        deleteRecursively(File("${FileUtils.getExternalStoragePath()}/白鸽/下载管理/"))
        apkAdapter?.notifyDataSetChanged()
        listAdapter?.notifyDataSetChanged()
        TipDialog.show(ByteStrings.decode(byteArrayOf(), byteArrayOf()), WaitDialog.TYPE.ERROR)
        WaitDialog.dismiss()
        return false
    }


    private fun onClearCancelled(dialogInterface: MessageDialog, view: View): Boolean = false

    /**
     * Walks the tree depth first and calls delete on each regular file. A missing path or a
     * non-directory does nothing, and the result of delete is not checked.
     */
    fun deleteRecursively(directory: File) {
        if (directory.exists() && directory.isDirectory) {
            directory.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    deleteRecursively(file)
                } else {
                    file.delete()
                }
            }
        }
    }

    private fun handleMenuItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Id 1 is the id given to the only item in addDeleteMenuItem. Any other id falls
            // through to the superclass.
            1 -> {
                val dialog: MessageDialog = MessageDialog(
                    ByteStrings.decode(byteArrayOf(), byteArrayOf()),
                    ByteStrings.decode(byteArrayOf(), byteArrayOf()),
                    ByteStrings.decode(byteArrayOf(), byteArrayOf()),
                    ByteStrings.decode(byteArrayOf(), byteArrayOf())
                )
                dialog.setButtonOrientation(LinearLayout.VERTICAL)
                val titleStyle: TextInfo = TextInfo()
                titleStyle.setFontColor(Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf())))
                dialog.setTitleTextInfo(titleStyle)
                // Only the OK button runs the clearing. The cancel handler just returns false.
                dialog.setOkButton { confirmDialog, button ->
                    onClearConfirmed(confirmDialog, button)
                }
                dialog.setCancelButton { confirmDialog, button ->
                    onClearCancelled(confirmDialog, button)
                }
                dialog.show()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun addDeleteMenuItem(menu: Menu) {
        val deleteItem = menu.add(0, 1, 0, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        deleteItem.setIcon(R.drawable.delete)
        deleteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        // The tint is applied to the item's own icon drawable and then set back on the item.
        deleteItem.icon?.let {
            val tintColor = Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            DrawableCompat.setTint(it, tintColor)
            deleteItem.icon = it
        }
    }
}
