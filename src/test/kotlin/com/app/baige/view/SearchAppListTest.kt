package com.app.baige.view

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.baige.R
import com.app.baige.model.AppModel
import com.app.baige.waitUntil
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppAdapter
import unnamed.LanzouUrlHolder
import unnamed.StringDecoder

/** The main screen's search into the app list, its no-result message, a category's "more", a tap into the app page. */
@RunWith(RobolectricTestRunner::class)
class SearchAppListTest {
    /** the hidden keys and texts, through the same stand-in as the app */
    private val hidden = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** The main screen once the config is loaded and the file host chosen. */
    private fun mainScreen(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.viewModel.dataResponse.value != null && LanzouUrlHolder.url.isNotEmpty() }
        return main
    }

    /** The search button, the word in the input dialog, OK. */
    private fun search(main: MainActivity, word: String) {
        main.findViewById<View>(R.id.search).performClick()
        lateinit var dialog: InputDialog
        waitUntil {
            BaseDialog.getRunningDialogList().filterIsInstance<InputDialog>().lastOrNull()?.takeIf { it.dialogImpl != null }
                ?.also { dialog = it } != null
        }
        dialog.dialogImpl.txtInput.setText(word)
        dialog.dialogImpl.btnSelectPositive.performClick()
    }

    private fun started(main: MainActivity, cls: Class<*>): Intent? =
        generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }

    private fun openList(intent: Intent): AppListActivity = Robolectric.buildActivity(AppListActivity::class.java, intent).setup().get()

    /** The app list's rows, each bound as the list binds it. */
    private fun rows(list: AppListActivity): List<AppAdapter.AppViewHolder> {
        val rv = list.findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = rv.adapter as AppAdapter
        return (0 until adapter.itemCount).map { i -> adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, i) } }
    }

    @Test
    fun searchListsTheMatchingAppsOfEveryCategory() {
        val main = mainScreen()
        search(main, "co")
        var intent: Intent? = null
        waitUntil { started(main, AppListActivity::class.java)?.also { intent = it } != null }
        val list = openList(intent!!)
        waitUntil { rows(list).isNotEmpty() }
        // Tools' and Reading's matches. Each category's request carries the word only (sign and word share the placeholder key),
        // so every category answers with all matches: the merged list holds them once per category.
        val names = rows(list).map { it.binding.title.text.toString() }
        assertEquals(setOf("Unit Converter.apk", "Comic Viewer.apk"), names.toSet())
        assertEquals(2 * main.viewModel.dataResponse.value!!.categories.size, names.size)
    }

    @Test
    fun searchWithNoMatchShowsTheMessageAndOpensNothing() {
        val main = mainScreen()
        search(main, "zzz")
        waitUntil { BaseDialog.getRunningDialogList().any { it is PopTip && it.message.toString() == hidden } }
        assertNull(started(main, AppListActivity::class.java))
    }

    @Test
    fun moreListsTheWholeFolderAndATapOpensTheAppPage() {
        val main = mainScreen()
        val categories = main.findViewById<RecyclerView>(R.id.apps_recycler_view)
        waitUntil { categories.childCount > 0 }
        categories.getChildAt(0).findViewById<View>(R.id.linear15).performClick()
        val list = openList(started(main, AppListActivity::class.java)!!)
        // Tools: seven apps over two filemoreajax.php pages
        waitUntil { rows(list).size == 7 }
        assertEquals("Note Keeper.apk", rows(list)[0].binding.title.text.toString())
        assertEquals("Battery Saver.apk", rows(list)[6].binding.title.text.toString())

        rows(list)[2].binding.root.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(AppActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        assertEquals("QR Scanner.apk", page.refreshBinding.textView1.text.toString())
        assertEquals("iTool03", intent.getParcelableExtra<AppModel>(hidden)?.id)
    }
}
