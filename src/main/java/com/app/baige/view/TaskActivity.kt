/*
 * Shows one task from the view model's data response: an icon, a name, a progress text, a list of
 * steps and a button that opens the task's link. The user types an answer and taps the second
 * button. The answer is submitted and the screen closes only when the text matches the response's
 * answer. Back presses go first to the Jzvd video player, and all its videos are released when the
 * screen pauses.
 */
package com.app.baige.view

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import coil.load
import com.app.baige.databinding.ActivityTaskBinding
import com.app.baige.model.DataResponse
import kotlinx.coroutines.launch
import unnamed.ByteStrings
import com.kongzue.dialogx.dialogs.PopTip
import unnamed.StepAdapter

class TaskActivity : BaseActivity() {

    private lateinit var binding: ActivityTaskBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Pans the window rather than resizing it, so the answer field stays visible above the
        // soft keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        title = ByteStrings.decode(byteArrayOf(), byteArrayOf())
        // Removing the state list animator removes the app bar's elevation change, so no shadow
        // appears under the toolbar.
        binding.appBar.stateListAnimator = null

        binding.toolbar.setTitleTextColor(Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf())))
        binding.toolbar.overflowIcon?.apply {
            setColorFilter(
                Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf())),
                PorterDuff.Mode.SRC_IN
            )
        }

        binding.toolbar.navigationIcon?.apply {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf())),
                BlendModeCompat.SRC_IN
            )
        }
        val layoutManager1 = LinearLayoutManager(this)
        binding.recyclerView1.layoutManager = layoutManager1
        // Each emission calls showTask again, which replaces the adapter, the texts and both click
        // listeners with those of the newest response.
        viewModel.dataResponse().observe(this) {
            showTask(it)
        }

    }

    /**
     * All fields are read from response.downtype.task, so the step list, the header and the answer
     * check always come from the same response.
     */
    private fun showTask(response: DataResponse) {
        val mAdapter = StepAdapter(
            response.downtype.task.steps
        )
        binding.recyclerView1.adapter = mAdapter
        binding.mImage.load(response.downtype.task.icon)
        binding.text1.text = response.downtype.task.name
        binding.text2.text = response.downtype.task.process
        binding.button1.text = response.downtype.task.buttontext
        binding.button1.setOnClickListener {
            openUrl(response.downtype.task.url)
        }
        binding.button2.setOnClickListener {

            // The typed text must equal the expected answer exactly, with case and surrounding
            // spaces counted. On a mismatch only a tip is shown, and nothing is submitted.
            if(binding.pass.text.toString() == response.downtype.task.answer){
                lifecycleScope.launch {
                    repository.submitAnswer(binding.pass.text.toString())
                    // This runs after submitAnswer returns, so the stored answer is set and the
                    // screen closes only once that call has finished.
                    taskAnswer = binding.pass.text.toString()
                    println(taskAnswer)
                    finish()
                }
            }else{
                PopTip.show(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }
        }

    }
    private fun openUrl(url: String){
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // When no installed app can handle the URL, the tap does nothing, instead of startActivity
        // throwing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
    override fun onPause() {
        super.onPause()
        // Releasing the players here stops playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // The Jzvd player handles the press first. The activity's own back handling runs only when
        // the player reports it did not consume it.
        if (Jzvd.backPress()) {
            //如果自己满屏了

            return
        } else {
            super.onBackPressed()
        }
    }
}
