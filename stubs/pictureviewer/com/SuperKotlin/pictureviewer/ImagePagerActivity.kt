// Stand-in for PictureViewer: a plain image pager screen; a tap closes it, a long press saves the picture
package com.SuperKotlin.pictureviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream

class ImagePagerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Callers that start the screen with a bundle of their own give the urls, the index and a prefix for relative names.
        val prefix = intent.getStringExtra("filePath")
        val urls = (intent.getStringArrayListExtra(EXTRA_URLS) ?: arrayListOf<String>()).map {
            if (prefix != null && !it.contains("://") && !it.startsWith("/")) prefix + it else it
        }
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        val pager = ViewPager(this)
        root.addView(pager)
        val number = TextView(this)
        number.setTextColor(Color.WHITE)
        number.visibility = if (intent.getBooleanExtra(EXTRA_SHOW_NUMBER, false)) View.VISIBLE else View.GONE
        root.addView(number, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = PhotoView(container.context)
                val request = Glide.with(this@ImagePagerActivity).load(urls[position])
                val placeHolder = intent.getIntExtra(EXTRA_PLACE_HOLDER, 0)
                if (placeHolder != 0) request.placeholder(placeHolder).into(view) else request.into(view)
                view.setOnPhotoTapListener { _, _, _ -> finish() }
                if (intent.getBooleanExtra(EXTRA_NEED_DOWNLOAD, false)) {
                    view.setOnLongClickListener { save(view, intent.getStringExtra(EXTRA_DOWNLOAD_PATH) ?: ""); true }
                }
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                number.text = "${position + 1}/${urls.size}"
            }
        })
        val start = intent.getIntExtra(EXTRA_INDEX, 0)
        number.text = "${start + 1}/${urls.size}"
        pager.currentItem = start
        setContentView(root)
    }

    private fun save(view: PhotoView, downloadPath: String) {
        val bitmap = (view.drawable as? BitmapDrawable)?.bitmap
        if (bitmap == null) {
            Toast.makeText(this, "图片还没有加载完成", Toast.LENGTH_SHORT).show()
            return
        }
        val dir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir, downloadPath)
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        val saved = (dir.isDirectory || dir.mkdirs()) &&
            runCatching { FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } }.getOrDefault(false)
        if (saved) PictureConfig.path = file.path
        Toast.makeText(this, if (saved) "图片已保存到 ${file.path}" else "保存失败", Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val EXTRA_URLS = "imgUrlList"
        private const val EXTRA_INDEX = "image_index"
        private const val EXTRA_SHOW_NUMBER = "picture_show_number"
        private const val EXTRA_NEED_DOWNLOAD = "picture_need_download"
        private const val EXTRA_DOWNLOAD_PATH = "picture_download_path"
        private const val EXTRA_PLACE_HOLDER = "picture_place_holder"

        @JvmStatic
        fun startActivity(context: Context, config: PictureConfig) {
            val intent = Intent(context, ImagePagerActivity::class.java)
                .putStringArrayListExtra(EXTRA_URLS, config.list)
                .putExtra(EXTRA_INDEX, config.position)
                .putExtra(EXTRA_SHOW_NUMBER, config.isShowNumber)
                .putExtra(EXTRA_NEED_DOWNLOAD, config.needDownload)
                .putExtra(EXTRA_DOWNLOAD_PATH, config.downloadPath)
                .putExtra(EXTRA_PLACE_HOLDER, config.placeHolder)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
