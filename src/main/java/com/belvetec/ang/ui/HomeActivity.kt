/*
 * Hosts four bottom-navigation tabs, each backed by a fragment that is created the first time it
 * is needed and afterwards only shown or hidden. Selection flows one way: selectTab sets the bar's
 * selected item, and the bar's listener calls showTab. The target_tab extra of the launching
 * intent, or of any later intent, picks the tab.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvetec.ang.R
import com.belvetec.ang.databinding.ActivityHomeBinding
import com.belvetec.ang.ui.fragments.BuyFragment
import com.belvetec.ang.ui.fragments.HomeFragment
import com.belvetec.ang.ui.fragments.MeFragment
import com.belvetec.ang.ui.fragments.ShareFragment

/**
 * 主页：底部四个页签（首页 / 购买 / 分享 / 我的），Fragment 只添加一次，之后显示或隐藏。
 */
class HomeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHomeBinding

    /**
     * Each entry holds a fragment tag, a menu item id and a constructor; the tag is the value
     * target_tab must match, and the first entry is the fallback.
     */
    private val tabs = listOf(
        Triple("home", R.id.nav_home, ::HomeFragment),
        Triple("buy", R.id.nav_buy, ::BuyFragment),
        Triple("share", R.id.nav_share, ::ShareFragment),
        Triple("me", R.id.nav_me, ::MeFragment)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bottomNav.setOnItemSelectedListener { item ->
            val tab = tabs.firstOrNull { it.second == item.itemId } ?: return@setOnItemSelectedListener false
            showTab(tab.first)
            true
        }
        selectTab(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent makes later getIntent calls see its extras.
        setIntent(intent)
        selectTab(intent)
    }

    /** 按 target_tab 选中页签，默认首页。 */
    private fun selectTab(intent: Intent?) {
        val target = intent?.getStringExtra("target_tab")
        val tab = tabs.firstOrNull { it.first == target } ?: tabs[0]
        // When the tab is already selected, it is shown directly rather than through the selection
        // listener.
        if (binding.bottomNav.selectedItemId == tab.second) {
            showTab(tab.first)
        } else {
            binding.bottomNav.selectedItemId = tab.second
        }
    }

    private fun showTab(tag: String) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        for ((name, _, create) in tabs) {
            // Looking the fragment up by tag reuses any instance the FragmentManager already
            // holds, so each tab is added at most once.
            val fragment = fm.findFragmentByTag(name) ?: create().also { transaction.add(R.id.fragmentContainer, it, name) }
            if (name == tag) transaction.show(fragment) else transaction.hide(fragment)
        }
        // commitNow applies the transaction synchronously, so the next showTab finds these
        // fragments by tag.
        transaction.commitNow()
    }
}
