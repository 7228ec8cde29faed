/*
 * Shows a membership purchase screen with two tiers, SVIP and VIP, each offering up to three
 * priced plans, plus a bottom sheet for choosing a payment channel. On view creation it renders at
 * once from a cached recharge response in ApiStorage, if that cache parses to at least one plan,
 * and then fetches fresh plans and payment channels from ApiService in the view's lifecycle scope.
 * Each fetch can re-render the screen. The tier, the selected plan index, the balance, the plan
 * lists and the selected channel all live in fields that every renderer reads, so changes go
 * through switchLevel, selectPlan or applyParsedRecharge, which set the fields and then render.
 * Plan JSON is parsed leniently by opt helpers that try several key names and accept numbers
 * written as strings.
 */
package com.belvetec.ang.ui.fragments

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.belvetec.ang.R
import com.belvetec.ang.network.ApiClient
import com.belvetec.ang.network.ApiService
import com.belvetec.ang.network.ApiStorage
import com.belvetec.ang.util.JsonUtil
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

/**
 * Its views are lateinit and only usable after bindViews has run in onViewCreated.
 */
class BuyFragment : Fragment() {

    /**
     * parseLevel maps a numeric level of 2 or more, or a true svip flag, to SVIP, and everything
     * else to VIP.
     */
    private enum class Level { SVIP, VIP }

    /**
     * References into one inflated plan cell, so renderPlansAndPrices can restyle the three cells
     * without repeated findViewById lookups.
     */
    private data class PlanItemViews(
        val root: View,
        val card: View,
        val name: TextView,
        val currency: TextView,
        val price: TextView,
        val original: TextView,
        val desc: TextView,
        val recommend: TextView
    )

    private lateinit var buyRoot: LinearLayout
    /**
     * Top padding from the layout, captured before any insets apply; the insets listener adds the
     * status bar height to this value rather than to the current padding, so repeated inset passes
     * do not stack.
     */
    private var basePaddingTop: Int = 0
    private lateinit var tabSvip: ImageView
    private lateinit var tabVip: ImageView
    private lateinit var tabAreaSvip: View
    private lateinit var tabAreaVip: View
    private lateinit var operationCard: View
    private lateinit var operationLogo: ImageView
    private lateinit var operationTitle: TextView
    private lateinit var operationContent: TextView
    private lateinit var operationButton: TextView
    private lateinit var joinTitle: TextView
    private lateinit var benefitRowSvip: View
    private lateinit var dailyPrice: TextView
    private lateinit var planRow: LinearLayout
    private lateinit var btnOpen: View
    private lateinit var btnPrice: TextView
    private lateinit var btnRemark: TextView
    private lateinit var tipText: TextView

    private lateinit var paymentOverlay: View
    private lateinit var paymentSheet: View
    private lateinit var payListContainer: GridLayout
    private lateinit var payPriceTip: TextView
    private lateinit var payPriceValue: TextView
    private lateinit var payDiffTip: TextView
    private lateinit var payDiffValue: TextView
    private lateinit var payUpdateTipWrap: View
    private lateinit var payUpdateTipIcon: ImageView
    private lateinit var payUpdateTipText: TextView
    private lateinit var payClose: View
    lateinit var payConfirm: View
    private lateinit var payTipText: TextView

    private lateinit var loadingMask: View

    /**
     * Set just before a payment request starts and checked first in submitPay, so another tap on
     * confirm during a request does nothing.
     */
    var isPaying = false
    /**
     * Id of the chosen payment channel; null until fetchPaymentList preselects the first channel,
     * and submitPay shows a toast and stops while it is null.
     */
    private var selectedPayId: Int? = null
    /**
     * Balance used for deductions; seeded from ApiStorage, then replaced by a balance found in the
     * cached or fetched recharge data or in the payment list response.
     */
    private var balance = 0.0
    private var differencePrice = 0.0
    /**
     * Holds exactly three cells once ensurePlanItems has run; renderPlansAndPrices indexes 0 to 2
     * directly.
     */
    private val planItems = ArrayList<PlanItemViews>(3)
    /**
     * Promotional card content per tier; null hides the operation card while that tier is shown.
     */
    private var svipActivity: ActivityPlan? = null
    private var vipActivity: ActivityPlan? = null
    private var showSvipOperation = false
    private var showVipOperation = true
    private var currentLevel: Level = Level.SVIP
    /**
     * Index into currentPlans(); reset to 0 on a tier switch and clamped back to 0 when it falls
     * outside the list.
     */
    private var selectedIndex: Int = 0
    private var svipPlans: List<Plan> = emptyList()
    private var vipPlans: List<Plan> = emptyList()
    private var payList: List<PaymentItem> = emptyList()
    private var activeToast: Toast? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_buy, container, false)
    }

    /**
     * Order matters: views must be bound before anything touches the lateinit fields, the three
     * plan cells must exist before a render indexes them, and the stored balance is read before
     * the cache so that a cached balance can replace it. The cached render gives an immediate
     * screen that the two fetches may later replace.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        applyWindowInsets()
        setupListeners()
        balance = ApiStorage.getUserBalance().toDouble()
        ensurePlanItems()
        applyTip()
        if (loadRechargeCache()) {
            render()
        } else {
            renderEmpty()
        }
        fetchRechargePlans()
        fetchPaymentList()
    }

    private fun bindViews(root: View) {
        buyRoot = root.findViewById(R.id.buyRoot)
        basePaddingTop = buyRoot.paddingTop
        tabSvip = root.findViewById(R.id.tabSvip)
        tabVip = root.findViewById(R.id.tabVip)
        tabAreaSvip = root.findViewById(R.id.tabAreaSvip)
        tabAreaVip = root.findViewById(R.id.tabAreaVip)
        operationCard = root.findViewById(R.id.operationCard)
        operationLogo = root.findViewById(R.id.ivOperationLogo)
        operationTitle = root.findViewById(R.id.tvOperationTitle)
        operationContent = root.findViewById(R.id.tvOperationContent)
        operationButton = root.findViewById(R.id.btnOperationOpen)
        joinTitle = root.findViewById(R.id.tvJoinTitle)
        benefitRowSvip = root.findViewById(R.id.benefitRowSvip)
        dailyPrice = root.findViewById(R.id.tvDailyPrice)
        planRow = root.findViewById(R.id.planRow)
        btnOpen = root.findViewById(R.id.btnOpen)
        btnPrice = root.findViewById(R.id.tvBtnPrice)
        btnRemark = root.findViewById(R.id.tvBtnRemark)
        tipText = root.findViewById(R.id.tvTip)

        paymentOverlay = root.findViewById(R.id.paymentOverlay)
        paymentSheet = root.findViewById(R.id.paymentSheet)
        payListContainer = root.findViewById(R.id.payListContainer)
        payPriceTip = root.findViewById(R.id.payPriceTip)
        payPriceValue = root.findViewById(R.id.payPriceValue)
        payDiffTip = root.findViewById(R.id.payDiffTip)
        payDiffValue = root.findViewById(R.id.payDiffValue)
        payUpdateTipWrap = root.findViewById(R.id.payUpdateTipWrap)
        payUpdateTipIcon = root.findViewById(R.id.payUpdateTipIcon)
        payUpdateTipText = root.findViewById(R.id.payUpdateTipText)
        payClose = root.findViewById(R.id.payClose)
        payConfirm = root.findViewById(R.id.payConfirm)
        payTipText = root.findViewById(R.id.payTipText)

        loadingMask = root.findViewById(R.id.buyLoadingMask)
    }

    /**
     * Padding is rebuilt from basePaddingTop each time, so the status bar height is added only
     * once; requestApplyInsets asks for a fresh dispatch so the listener runs for the current
     * insets.
     */
    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(buyRoot) { v, insets ->
            val statusTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingStart, basePaddingTop + statusTop, v.paddingEnd, v.paddingBottom)
            insets
        }
        buyRoot.requestApplyInsets()
    }

    /**
     * Both the tab images and their surrounding areas switch tiers. Open shows the payment sheet
     * only when a plan is selected, while the operation card button only shows a toast naming the
     * tier and plan.
     */
    private fun setupListeners() {
        tabAreaSvip.setOnClickListener { switchLevel(Level.SVIP) }
        tabAreaVip.setOnClickListener { switchLevel(Level.VIP) }
        tabSvip.setOnClickListener { switchLevel(Level.SVIP) }
        tabVip.setOnClickListener { switchLevel(Level.VIP) }
        btnOpen.setOnClickListener {
            if (currentPlans().getOrNull(selectedIndex) == null) return@setOnClickListener
            showPayment(true)
        }
        operationButton.setOnClickListener {
            val plan = currentPlans().getOrNull(selectedIndex) ?: return@setOnClickListener
            showBottomToast("开通 ${currentLevel.name} - ${plan.name}")
        }

        paymentOverlay.setOnClickListener { showPayment(false) }
        // Swallow clicks so they don't reach the overlay and close the sheet
        paymentSheet.setOnClickListener { }
        payClose.setOnClickListener { showPayment(false) }
        payConfirm.setOnClickListener { submitPay() }
    }

    /**
     * Inflates three equal-weight cells into planRow, giving all but the last a 6dp end margin;
     * the early return keeps a second call from adding more cells. Each click listener captures
     * its own index for selectPlan, and the strike-through flag on the original price is set once
     * here instead of on every render.
     */
    private fun ensurePlanItems() {
        if (planItems.isNotEmpty()) return
        planRow.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        repeat(3) { index ->
            val itemView = inflater.inflate(R.layout.item_buy_plan, planRow, false)
            val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            if (index != 2) {
                lp.marginEnd = dp(6)
            }
            itemView.layoutParams = lp

            val views = PlanItemViews(
                root = itemView,
                card = itemView.findViewById(R.id.planCard),
                name = itemView.findViewById(R.id.planName),
                currency = itemView.findViewById(R.id.planCurrency),
                price = itemView.findViewById(R.id.planPrice),
                original = itemView.findViewById(R.id.planOriginal),
                desc = itemView.findViewById(R.id.planDesc),
                recommend = itemView.findViewById(R.id.planRecommend)
            )
            views.original.paintFlags = views.original.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            views.root.setOnClickListener { selectPlan(index) }
            planItems.add(views)
            planRow.addView(itemView)
        }
    }

    /**
     * Taps on the active tier are ignored; otherwise the selection resets to the first plan and
     * everything renders again, since tabs, operation card, benefits and button style all depend
     * on the tier.
     */
    private fun switchLevel(level: Level) {
        if (currentLevel == level) return
        currentLevel = level
        selectedIndex = 0
        render()
    }

    /**
     * Only the cells and prices depend on the selection, so the full render is skipped.
     */
    private fun selectPlan(index: Int) {
        if (index == selectedIndex) return
        selectedIndex = index
        renderPlansAndPrices()
    }

    /**
     * Runs every tier-dependent renderer; switchLevel and applyParsedRecharge call it after
     * changing fields.
     */
    private fun render() {
        renderTabs()
        renderOperation()
        renderPlansAndPrices()
        renderBenefits()
        renderButtonStyle()
    }

    private fun renderTabs() {
        val svipSelected = currentLevel == Level.SVIP
        tabSvip.setImageResource(if (svipSelected) R.drawable.svip_act else R.drawable.svip_inact)
        tabVip.setImageResource(if (svipSelected) R.drawable.vip_inact else R.drawable.vip_act)
    }

    /**
     * With no activity for the current tier the card is hidden and its old texts are left in
     * place.
     */
    private fun renderOperation() {
        val isSvipTab = currentLevel == Level.SVIP
        val info = if (isSvipTab) svipActivity else vipActivity
        operationCard.visibility = if (info == null) View.GONE else View.VISIBLE
        if (info == null) return

        operationLogo.setImageResource(if (isSvipTab) R.drawable.svip else R.drawable.vip)
        operationTitle.text = info.name
        operationContent.text = info.content
        operationButton.text = "立即开通"
        operationButton.setBackgroundResource(
            if (isSvipTab) R.drawable.bg_buy_operation_button_svip else R.drawable.bg_buy_operation_button_vip
        )
    }

    /**
     * Falls back to renderEmpty when the tier has no plans. Only the first three plans get cells,
     * and missing ones stay INVISIBLE so the row keeps its spacing. The summary uses the selected
     * plan: price 30 with 5 deducted over 30 days gives a pay amount of 25 and a daily price of 25
     * / 30, shown as 0.83.
     */
    private fun renderPlansAndPrices() {
        val plans = currentPlans()
        if (plans.isEmpty()) {
            renderEmpty()
            return
        }
        // After a refresh that returns fewer plans, an old index such as 2 with only two plans
        // would point past the end, so the selection moves to the first plan.
        if (selectedIndex >= plans.size) {
            selectedIndex = 0
        }

        val isSvipLike = currentLevel == Level.SVIP
        val lightGreen = Color.parseColor("#58E2CB")
        val gold = Color.parseColor("#DCB350")
        val gray = Color.parseColor("#E2E2E2")
        val white = Color.parseColor("#FFFFFF")

        for (index in 0 until 3) {
            val views = planItems[index]
            val plan = plans.getOrNull(index)
            if (plan == null) {
                views.root.visibility = View.INVISIBLE
                continue
            }

            views.root.visibility = View.VISIBLE
            val selected = index == selectedIndex
            views.name.text = plan.name
            views.currency.text = "￥"
            views.price.text = formatPrice(plan.price)
            views.desc.text = plan.content
            // An original price of 0, which the parser uses when no original price key is present,
            // hides the struck-through price.
            if (plan.originalPrice > 0) {
                views.original.visibility = View.VISIBLE
                views.original.text = "￥${formatPrice(plan.originalPrice)}"
            } else {
                views.original.visibility = View.GONE
            }
            views.recommend.visibility = if (plan.recommend) View.VISIBLE else View.GONE
            views.recommend.setBackgroundResource(
                if (isSvipLike) R.drawable.bg_buy_recommend_svip else R.drawable.bg_buy_recommend_vip
            )
            // Only the selected cell gets a tier-specific background; all other cells share the
            // unselected one.
            views.card.setBackgroundResource(
                when {
                    selected && isSvipLike -> R.drawable.bg_buy_plan_selected_svip
                    selected -> R.drawable.bg_buy_plan_selected_vip
                    else -> R.drawable.bg_buy_plan_unselected
                }
            )
            val nameColor = when {
                !selected -> gray
                isSvipLike -> gold
                else -> lightGreen
            }
            val valueColor = when {
                !selected -> white
                isSvipLike -> gold
                else -> lightGreen
            }
            views.name.setTextColor(nameColor)
            views.currency.setTextColor(valueColor)
            views.price.setTextColor(valueColor)
        }

        // The clamp above keeps selectedIndex inside the list here.
        val selectedPlan = plans[selectedIndex]
        joinTitle.text = "加入" + if (isSvipLike) "SVIP" else "VIP"

        val deductPrice = computeDeduct(selectedPlan)
        // Deduction never pushes the amount below zero: a plan priced 10 with 12 deducted pays 0.
        val needPay = max(selectedPlan.price - deductPrice, 0.0)
        // days comes from the parsed plan and is 30 when no day key was present.
        val perDay = needPay / selectedPlan.days
        dailyPrice.text = "每天仅需${formatPriceFixed2(perDay)}元"
        btnPrice.text = formatPrice(needPay)
        btnRemark.text = " 余额已抵扣${formatPrice(deductPrice)}元"

        // Keeps an open payment sheet in step with a new selection or refreshed plans.
        if (paymentOverlay.visibility == View.VISIBLE) {
            renderPaymentPrice()
        }
    }

    private fun renderBenefits() {
        benefitRowSvip.visibility = if (currentLevel == Level.SVIP) View.VISIBLE else View.GONE
    }

    private fun renderButtonStyle() {
        val isSvipLike = currentLevel == Level.SVIP
        btnOpen.setBackgroundResource(if (isSvipLike) R.drawable.btn_gold else R.drawable.btn)
    }

    private fun currentPlans(): List<Plan> {
        return if (currentLevel == Level.SVIP) svipPlans else vipPlans
    }

    /**
     * Used when the tier has no plans; hides every cell and blanks the prices but leaves
     * selectedIndex unchanged.
     */
    private fun renderEmpty() {
        planItems.forEach { it.root.visibility = View.INVISIBLE }
        joinTitle.text = if (currentLevel == Level.SVIP) "加入SVIP" else "加入VIP"
        dailyPrice.text = "每天仅需-元"
        btnPrice.text = "0"
        btnRemark.text = ""
    }

    /**
     * The layout's own tip text stays unless a non-blank tip is stored.
     */
    private fun applyTip() {
        val tip = ApiStorage.rechargeTip
        if (!tip.isNullOrBlank()) {
            tipText.text = tip
        }
    }

    /**
     * Responses other than 200 and data that does not parse are dropped, leaving the cached render
     * on screen.
     */
    private fun fetchRechargePlans() {
        viewLifecycleOwner.lifecycleScope.launch {
            val resp = ApiService.rechargeList()
            if (resp.code != 200) {
                return@launch
            }
            val parsed = parseRechargePlans(resp.data) ?: return@launch
            val storedIndex = ApiStorage.rechargeIndex
            val newIndex = parsed.rechargeIndex
            // Applies the response when the server's recharge_index is missing or differs from the
            // stored one, or when no plans are loaded yet. For example, stored 5 and received 5
            // with cached plans shown skips the update, while received 6 applies the data and
            // caches it with the new index.
            val needUpdate = newIndex == null || newIndex != storedIndex
            val hasData = svipPlans.isNotEmpty() || vipPlans.isNotEmpty()
            if (needUpdate || !hasData) {
                applyParsedRecharge(parsed)
                cacheRecharge(resp.data, newIndex)
            }
        }
    }

    /**
     * Reads list, balance and pay_domain from the response object; a data value that is not an
     * object makes asJsonObject throw.
     */
    private fun fetchPaymentList() {
        viewLifecycleOwner.lifecycleScope.launch {
            val resp = ApiService.paymentList()
            if (resp.code != 200) {
                return@launch
            }
            val data = resp.data?.asJsonObject ?: return@launch
            val list = data.get("list")?.takeIf { it.isJsonArray }?.asJsonArray
            // Only the field changes here; the prices on screen pick up the new balance at the
            // next render.
            data.get("balance")?.takeUnless { it.isJsonNull }?.asDouble?.let { balance = it }
            if (list != null) {
                val items = ArrayList<PaymentItem>()
                for (element in list) {
                    // Entries without an id or name are skipped, and a missing pay_type counts as
                    // wxpay.
                    val obj = element.takeIf { it.isJsonObject }?.asJsonObject ?: continue
                    val id = optInt(obj, "id") ?: continue
                    val name = optString(obj, "name") ?: continue
                    val payType = optString(obj, "pay_type") ?: "wxpay"
                    items.add(PaymentItem(id, name, payType))
                }
                payList = items
                // An existing choice is kept across refreshes; otherwise the first channel is
                // preselected, and it stays null for an empty list.
                if (selectedPayId == null) {
                    selectedPayId = payList.firstOrNull()?.id
                }
                renderPaymentList()
            }
            // resolvePayDomain substitutes the base URL when pay_domain is missing or blank, so in
            // that case the base URL is stored as the pay domain, unless it is blank too.
            val rawDomain = data.get("pay_domain")?.takeUnless { it.isJsonNull }?.asString
            val payDomain = resolvePayDomain(rawDomain)
            if (!payDomain.isNullOrBlank()) {
                ApiStorage.payDomain = payDomain
            }
        }
    }

    /**
     * Accepts an object or a bare array and returns null for null, JSON null or a primitive. In an
     * object, plans under svip and vip win over svip_list and vip_list when non-empty. Only when
     * both tiers end up empty does it fall back to a mixed array under list, data or
     * recharge_list, tried in that order and split by parseLevel. A bare array yields plans only,
     * with no balance, index or activities.
     */
    private fun parseRechargePlans(data: JsonElement?): RechargeParsed? {
        if (data == null || data.isJsonNull) return null
        return when {
            data.isJsonObject -> {
                val obj = data.asJsonObject
                val balance = optDouble(obj, "balance")
                val rechargeIndex = optLong(obj, "recharge_index")
                // An activity that is not an object, or that has no name, becomes null.
                val vipActivity = obj.get("vip_activity")?.takeIf { it.isJsonObject }?.asJsonObject?.let { parseActivity(it) }
                val svipActivity = obj.get("svip_activity")?.takeIf { it.isJsonObject }?.asJsonObject?.let { parseActivity(it) }
                val svipPlansFrom = obj.get("svip")?.takeIf { it.isJsonArray }?.asJsonArray?.let { parsePlansFromArray(it) } ?: emptyList()
                val vipPlansFrom = obj.get("vip")?.takeIf { it.isJsonArray }?.asJsonArray?.let { parsePlansFromArray(it) } ?: emptyList()
                var svipList = obj.get("svip_list")?.takeIf { it.isJsonArray }?.asJsonArray?.let { parsePlansFromArray(it) } ?: emptyList()
                var vipList = obj.get("vip_list")?.takeIf { it.isJsonArray }?.asJsonArray?.let { parsePlansFromArray(it) } ?: emptyList()
                if (svipPlansFrom.isNotEmpty()) {
                    svipList = svipPlansFrom
                }
                if (vipPlansFrom.isNotEmpty()) {
                    vipList = vipPlansFrom
                }
                if (svipList.isEmpty() && vipList.isEmpty()) {
                    val array = obj.get("list")?.takeIf { it.isJsonArray }?.asJsonArray
                        ?: obj.get("data")?.takeIf { it.isJsonArray }?.asJsonArray
                        ?: obj.get("recharge_list")?.takeIf { it.isJsonArray }?.asJsonArray
                    if (array != null) {
                        val (svipList2, vipList2) = parsePlansFromMixedArray(array)
                        RechargeParsed(svipList2, vipList2, balance, rechargeIndex, vipActivity, svipActivity)
                    } else {
                        RechargeParsed(emptyList(), emptyList(), balance, rechargeIndex, vipActivity, svipActivity)
                    }
                } else {
                    RechargeParsed(svipList, vipList, balance, rechargeIndex, vipActivity, svipActivity)
                }
            }
            data.isJsonArray -> {
                val array = data.asJsonArray
                val (svipList, vipList) = parsePlansFromMixedArray(array)
                RechargeParsed(svipList, vipList, null, null, null, null)
            }
            else -> null
        }
    }

    /**
     * Entries that are not objects, or that parsePlan rejects, are skipped; every remaining plan
     * goes to exactly one of the two lists.
     */
    private fun parsePlansFromMixedArray(arr: JsonArray): Pair<List<Plan>, List<Plan>> {
        val svip = ArrayList<Plan>()
        val vip = ArrayList<Plan>()
        for (element in arr) {
            val obj = element.takeIf { it.isJsonObject }?.asJsonObject ?: continue
            val level = parseLevel(obj)
            val plan = parsePlan(obj) ?: continue
            if (level == Level.SVIP) {
                svip.add(plan)
            } else {
                vip.add(plan)
            }
        }
        return svip to vip
    }

    private fun parsePlansFromArray(arr: JsonArray): List<Plan> {
        val list = ArrayList<Plan>()
        for (element in arr) {
            val obj = element.takeIf { it.isJsonObject }?.asJsonObject ?: continue
            val plan = parsePlan(obj) ?: continue
            list.add(plan)
        }
        return list
    }

    /**
     * Each field tries several key names in order and takes the first present one. Missing id,
     * name or price makes the plan null, while the other fields fall back to defaults.
     */
    private fun parsePlan(obj: JsonObject): Plan? {
        val id = optInt(obj, "id") ?: return null
        val name = optString(obj, "name") ?: optString(obj, "title") ?: optString(obj, "recharge_name")
        ?: optString(obj, "plan_name") ?: return null
        val price = optDouble(obj, "price") ?: optDouble(obj, "amount") ?: optDouble(obj, "pay_price") ?: return null
        val originalPrice = optDouble(obj, "original_price")
            ?: optDouble(obj, "origin_price")
            ?: optDouble(obj, "old_price")
            ?: 0.0
        val days = optInt(obj, "days") ?: optInt(obj, "day") ?: optInt(obj, "duration") ?: optInt(obj, "time") ?: 30
        val recommendNum = optInt(obj, "recommend")
        val recommendStatus = optInt(obj, "recommend_status")
        val recommendBool = optBoolean(obj, "is_recommend")
        // The first key present decides: recommend 0 with is_recommend true gives false, because
        // the numeric key is checked first.
        val recommend = recommendNum?.let { it == 1 }
            ?: recommendStatus?.let { it == 1 }
            ?: recommendBool
            ?: false
        val content = optString(obj, "content")
            ?: optString(obj, "desc")
            ?: optString(obj, "description")
            ?: optString(obj, "remark")
            ?: ""
        // Caps how much balance this plan may use; 0 turns deduction off for it.
        val deductPrice = optDouble(obj, "deduct_price")
            ?: optDouble(obj, "deductPrice")
            ?: optDouble(obj, "balance_deduct")
            ?: 0.0
        return Plan(id, name, price, originalPrice, days, recommend, content, deductPrice)
    }

    private fun parseActivity(obj: JsonObject): ActivityPlan? {
        val name = optString(obj, "name") ?: return null
        val content = optString(obj, "content") ?: ""
        return ActivityPlan(name, content)
    }

    /**
     * The first numeric key present decides: 1 gives VIP, and 2 or 3 give SVIP. The boolean flags
     * are read only when no numeric key is present, and an entry with neither is VIP.
     */
    private fun parseLevel(obj: JsonObject): Level {
        val vipLevel = optInt(obj, "vip_level") ?: optInt(obj, "level") ?: optInt(obj, "type") ?: optInt(obj, "vipLevel")
        return when {
            vipLevel != null -> if (vipLevel >= 2) Level.SVIP else Level.VIP
            optBoolean(obj, "is_svip") ?: optBoolean(obj, "svip") ?: false -> Level.SVIP
            else -> Level.VIP
        }
    }

    /**
     * Returns null when the key is missing, null, an array or an object; numbers and booleans come
     * back as their text.
     */
    private fun optString(obj: JsonObject, key: String): String? {
        val element = obj.get(key) ?: return null
        if (element.isJsonNull) return null
        return if (element.isJsonPrimitive) element.asString else null
    }

    /**
     * A quoted value such as "12" parses to 12, and text that is not an integer gives null instead
     * of throwing.
     */
    private fun optInt(obj: JsonObject, key: String): Int? {
        val element = obj.get(key) ?: return null
        if (element.isJsonNull) return null
        if (!element.isJsonPrimitive) return null
        val primitive = element.asJsonPrimitive
        return if (primitive.isNumber) primitive.asInt else primitive.asString.toIntOrNull()
    }

    private fun optDouble(obj: JsonObject, key: String): Double? {
        val element = obj.get(key) ?: return null
        if (element.isJsonNull) return null
        if (!element.isJsonPrimitive) return null
        val primitive = element.asJsonPrimitive
        return if (primitive.isNumber) primitive.asDouble else primitive.asString.toDoubleOrNull()
    }

    private fun optLong(obj: JsonObject, key: String): Long? {
        val element = obj.get(key) ?: return null
        if (element.isJsonNull) return null
        if (!element.isJsonPrimitive) return null
        val primitive = element.asJsonPrimitive
        return if (primitive.isNumber) primitive.asLong else primitive.asString.toLongOrNull()
    }

    /**
     * String values must be exactly "true" or "false"; "True" or "1" give null.
     */
    private fun optBoolean(obj: JsonObject, key: String): Boolean? {
        val element = obj.get(key) ?: return null
        if (element.isJsonNull) return null
        if (!element.isJsonPrimitive) return null
        val primitive = element.asJsonPrimitive
        return if (primitive.isBoolean) primitive.asBoolean else primitive.asString.toBooleanStrictOrNull()
    }

    /**
     * Returns false when nothing is cached, the text does not parse, or neither tier has a plan,
     * so onViewCreated falls back to renderEmpty. On success applyParsedRecharge has already
     * rendered once, and onViewCreated renders again.
     */
    private fun loadRechargeCache(): Boolean {
        val cache = ApiStorage.rechargeListCache
        if (cache.isNullOrBlank()) return false
        val json = JsonUtil.parseString(cache) ?: return false
        val parsed = parseRechargePlans(json) ?: return false
        if (parsed.svip.isEmpty() && parsed.vip.isEmpty()) return false
        applyParsedRecharge(parsed)
        return true
    }

    /**
     * An empty tier list does not clear plans already loaded, but both activities are always
     * replaced, so data without an activity hides the card. A null balance keeps the current one.
     */
    private fun applyParsedRecharge(parsed: RechargeParsed) {
        parsed.balance?.let { balance = it }
        vipActivity = parsed.vipActivity
        svipActivity = parsed.svipActivity
        if (parsed.svip.isNotEmpty()) {
            svipPlans = parsed.svip
        }
        if (parsed.vip.isNotEmpty()) {
            vipPlans = parsed.vip
        }
        render()
    }

    /**
     * Hiding only changes visibility; showing rebuilds the channel list and the price so both
     * reflect the latest selection and balance.
     */
    fun showPayment(show: Boolean) {
        paymentOverlay.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) return
        renderPaymentList()
        renderPaymentPrice()
    }

    /**
     * Checks run in order: no payment in flight, a selected plan, a positive plan id, a chosen
     * channel, then a non-blank pay domain. The first two fail without a message, the rest with a
     * toast. Only when all pass does it set isPaying, disable confirm and show the loading mask,
     * then run the three-argument submitPay with the captured values in the view's lifecycle
     * scope, which is cancelled when the view is destroyed.
     */
    private fun submitPay() {
        if (isPaying) return
        val plan = currentPlans().getOrNull(selectedIndex) ?: return
        if (plan.id <= 0) {
            showBottomToast("套餐信息错误")
            return
        }
        val payId = selectedPayId ?: run {
            showBottomToast("请选择支付方式")
            return
        }
        val payDomain = resolvePayDomain(ApiStorage.payDomain)
        if (payDomain.isNullOrBlank()) {
            showBottomToast("支付域名为空")
            return
        }
        isPaying = true
        payConfirm.isEnabled = false
        setLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            submitPay(plan, payId, payDomain)
        }
    }

    /**
     * Returns the given domain when non-blank, otherwise ApiClient.baseUrl, and only if that is
     * null the stored base URL.
     */
    private fun resolvePayDomain(payDomain: String?): String? {
        if (!payDomain.isNullOrBlank()) {
            return payDomain
        }
        return ApiClient.baseUrl ?: ApiStorage.getBaseUrl()
    }

    /**
     * Cancels the previous toast so quick messages replace one another; the 120dp offset is 330px
     * at density 2.75.
     */
    fun showBottomToast(message: String) {
        activeToast?.cancel()
        val toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, dp(120))
        toast.show()
        activeToast = toast
    }

    fun setLoading(loading: Boolean) {
        loadingMask.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Uses the same pay amount as the main button, plus an upgrade difference when the stored VIP
     * level is 1 and the SVIP tab is active. For example, 25 to pay plus a difference of 2.00
     * shows 27.00. Without the upgrade, the difference rows and the upgrade tip are hidden.
     */
    private fun renderPaymentPrice() {
        val plan = currentPlans().getOrNull(selectedIndex) ?: return
        val deductPrice = computeDeduct(plan)
        val needPay = max(plan.price - deductPrice, 0.0)
        val vipLevel = ApiStorage.getUserVipLevel()
        val showUpgrade = vipLevel == 1 && currentLevel == Level.SVIP
        val diff = if (showUpgrade) computeUpgradeDiff() else 0.0
        differencePrice = diff
        val total = needPay + diff

        payPriceTip.text = "您需支付￥"
        payPriceValue.text = formatPriceFixed2(total)
        payDiffTip.visibility = if (showUpgrade) View.VISIBLE else View.GONE
        payDiffValue.visibility = if (showUpgrade) View.VISIBLE else View.GONE
        if (showUpgrade) {
            payDiffValue.text = "￥${formatPriceFixed2(diff)})"
        }
        payUpdateTipWrap.visibility = if (showUpgrade) View.VISIBLE else View.GONE
        if (showUpgrade) {
            payUpdateTipText.text = "升级至 SVIP 需支付差价，当前剩余时长将同步升级"
        }
    }

    // Per-day price difference (in cents) between the first SVIP and VIP plans, times the remaining days
    private fun computeUpgradeDiff(): Double {
        val expiredAt = ApiStorage.getUserExpiredAt()
        val nowSec = System.currentTimeMillis() / 1000
        // No difference once the membership has expired, when either tier has no plans, or when a
        // first plan has zero or negative days.
        if (expiredAt <= nowSec) return 0.0
        if (vipPlans.isEmpty() || svipPlans.isEmpty()) return 0.0

        val vip = vipPlans[0]
        val svip = svipPlans[0]
        if (vip.days <= 0 || svip.days <= 0) return 0.0

        // A partial day counts as a whole one. With 100000 seconds left there are 1 + 1 = 2 days.
        // A VIP plan of 30 over 30 days gives vipDayFen 100, an SVIP plan of 60 over 30 days gives
        // svipDayFen 200, so totalFen is 100 × 2 = 200 and the result is 2.0.
        val remainDays = (((expiredAt - nowSec) / 86400L).toInt()) + 1
        val vipDayFen = round(vip.price * 100.0 / vip.days).toLong()
        val svipDayFen = round(svip.price * 100.0 / svip.days).toLong()
        val diffDayFen = svipDayFen - vipDayFen
        val totalFen = diffDayFen * remainDays
        // An SVIP daily rate at or below the VIP rate gives no charge.
        if (totalFen <= 0) return 0.0
        return totalFen.toDouble() / 100.0
    }

    /**
     * Rebuilds every channel view on each call. A click sets selectedPayId and rebuilds the whole
     * list, which clears the old selection's styling. Width 0 with weight 1 in an undefined column
     * makes the cells share the row width evenly.
     */
    private fun renderPaymentList() {
        payListContainer.removeAllViews()
        val context = requireContext()
        payList.forEach { item ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_payment_option, payListContainer, false)
            val root = itemView.findViewById<LinearLayout>(R.id.payItemRoot)
            val icon = itemView.findViewById<ImageView>(R.id.payIcon)
            val name = itemView.findViewById<TextView>(R.id.payName)
            val actBox = itemView.findViewById<View>(R.id.payActBox)
            val inactBox = itemView.findViewById<View>(R.id.payInactBox)

            val lp = GridLayout.LayoutParams().apply {
                width = 0
                height = GridLayout.LayoutParams.WRAP_CONTENT
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                setMargins(dp(6), dp(4), dp(6), dp(4))
            }

            name.text = item.name
            // Any type other than alipay, including unknown ones, shows the wxpay icon.
            val payIcon = when (item.payType) {
                "wxpay" -> R.drawable.wxpay
                "alipay" -> R.drawable.alipay
                else -> R.drawable.wxpay
            }
            icon.setImageResource(payIcon)

            val selected = selectedPayId == item.id
            root.setBackgroundResource(if (selected) R.drawable.bg_pay_item_selected else R.drawable.bg_pay_item)
            actBox.visibility = if (selected) View.VISIBLE else View.GONE
            inactBox.visibility = if (selected) View.GONE else View.VISIBLE

            root.setOnClickListener {
                selectedPayId = item.id
                renderPaymentList()
            }

            itemView.layoutParams = lp
            payListContainer.addView(itemView)
        }
        payTipText.text = "如无法完成支付，请选择其他支付通道"
    }

    /**
     * Stores the raw response JSON rather than the parsed plans, so loadRechargeCache reparses it
     * with the same rules; a null index leaves the stored index unchanged.
     */
    private fun cacheRecharge(data: JsonElement?, index: Long?) {
        if (data == null || data.isJsonNull) return
        ApiStorage.rechargeListCache = data.toString()
        if (index != null) {
            ApiStorage.rechargeIndex = index
        }
    }

    /**
     * Balance 3 with deductPrice 5 deducts 3, balance 8 deducts 5, and zero or less on either side
     * deducts nothing.
     */
    private fun computeDeduct(plan: Plan): Double {
        if (balance <= 0.0 || plan.deductPrice <= 0.0) return 0.0
        return min(balance, plan.deductPrice)
    }

    /**
     * Whole values drop the decimals (30.0 shows 30), and others keep one decimal (12.5 shows
     * 12.5, 12.34 shows 12.3). String.format follows the default locale, so the separator may be a
     * comma.
     */
    private fun formatPrice(value: Double): String {
        return if (value % 1.0 == 0.0) {
            value.toInt().toString()
        } else {
            String.format("%.1f", value)
        }
    }

    /**
     * Always two decimals, for the daily price and the payment sheet amounts.
     */
    private fun formatPriceFixed2(value: Double): String {
        return String.format("%.2f", value)
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 6dp at density 2.75 is 16.5 + 0.5,
     * which gives 17px.
     */
    private fun dp(value: Int): Int {
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Prices are in the units shown after the currency sign; originalPrice 0 means no original
     * price.
     */
    data class Plan(
        val id: Int,
        val name: String,
        val price: Double,
        val originalPrice: Double,
        val days: Int,
        val recommend: Boolean,
        val content: String,
        val deductPrice: Double = 0.0
    )

    private data class PaymentItem(
        val id: Int,
        val name: String,
        val payType: String
    )

    private data class ActivityPlan(
        val name: String,
        val content: String
    )

    /**
     * A null balance, index or activity means the data did not carry one; applyParsedRecharge
     * keeps the current balance when it is null.
     */
    private data class RechargeParsed(
        val svip: List<Plan>,
        val vip: List<Plan>,
        val balance: Double?,
        val rechargeIndex: Long?,
        val vipActivity: ActivityPlan?,
        val svipActivity: ActivityPlan?
    )
}
