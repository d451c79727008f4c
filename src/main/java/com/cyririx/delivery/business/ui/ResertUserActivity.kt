/*
 * Lets a user reset an account password by proving control of the bound mobile number. initView
 * inflates the layout, then initLogic wires three buttons: get code, close and submit. The
 * get-code and submit buttons check their input fields before calling UserViewModel. Results come
 * back through two LiveData read in observeLiveData: an empty or null checkCode value starts a
 * 60-second lockout on the get-code button, and an empty or null resetState value closes the
 * screen. Any other value is shown as a toast. The shared countdown timer is cancelled in
 * onDestroy.
 */
package com.cyririx.delivery.business.ui

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyririx.delivery.baselib.base.BaseActivity
import com.cyririx.delivery.baselib.base.BaseViewModel
import com.cyririx.delivery.business.R
import com.cyririx.delivery.business.databinding.ActivityChangePassswordBinding
import com.cyririx.delivery.business.viewmodel.UserViewModel
import java.util.Locale

class ResertUserActivity : BaseActivity() {

    private lateinit var binding: ActivityChangePassswordBinding

    private lateinit var userViewModel: UserViewModel

    /**
     * Matches exactly 11 digits whose first digit is 1 and second is 3 to 9; for example
     * "13000000000" passes and "12000000000" fails.
     */
    val REGEX_MOBILE_EXACT = "^1[3456789]\\d{9}$"

    override fun createViewModel(): BaseViewModel {
        userViewModel = getViewModelProvider().get(UserViewModel::class.java)
        return userViewModel
    }

    override fun initView() {
        binding = ActivityChangePassswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun needTopBar() = false

    override fun showStateBar() = true

    override fun lightStatusBar() = true

    /**
     * Built on the first successful code request and reused after that, so only one countdown ever
     * drives the get-code button.
     */
    var timer: CountDownTimer? = null

    override fun initLogic() {
        // Requests a code only once the phone field is non-empty and matches the mobile pattern;
        // the account text is passed as typed.
        binding.getCode.setOnClickListener {
            if (TextUtils.isEmpty(binding.etPhone.text.toString())) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            if (!RegexUtils.isMatch(REGEX_MOBILE_EXACT, binding.etPhone.text.toString())) {
                ToastUtils.showShort("手机号格式错误")
                return@setOnClickListener
            }
            userViewModel.getVerifyCode(binding.etAccount.text.toString(), binding.etPhone.text.toString())


        }
        ClickUtils.applyGlobalDebouncing(binding.ivClose) {
            finish()
        }
        binding.submit.setOnClickListener {
            if (TextUtils.isEmpty(binding.etAccount.text)) {
                ToastUtils.showShort("请输入账号")
                return@setOnClickListener
            }
            // Every whitespace character is removed with the \s* pattern before the emptiness
            // check, so a field holding only spaces counts as empty.
            if (TextUtils.isEmpty(binding.etPhone.text.toString().replace("\\s*".toRegex(), ""))) {
                ToastUtils.showShort("请输入绑定的手机号")
                return@setOnClickListener
            }
            if (!RegexUtils.isMatch(REGEX_MOBILE_EXACT, binding.etPhone.text.toString())) {
                ToastUtils.showShort("手机号格式错误")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etCode.text.toString().replace("\\s*".toRegex(), ""))) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etNewPwd.text.toString().replace("\\s*".toRegex(), ""))) {
                ToastUtils.showShort("请输入新密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etConfirmPwd.text.toString().replace("\\s*".toRegex(), ""))) {
                ToastUtils.showShort("请再次输入新密码")
                return@setOnClickListener
            }

            // Compares the two password fields as typed, before whitespace is removed for the
            // request below.
            if (!binding.etConfirmPwd.text.toString().equals(binding.etNewPwd.text.toString())) {
                ToastUtils.showShort("两次输入的密码不一致")
                return@setOnClickListener
            }
            // Sends account, code, new password and phone in that order, each with all whitespace
            // removed.
            userViewModel.changePassword(
                binding.etAccount.text.toString().replace("\\s*".toRegex(), ""),
                binding.etCode.text.toString().replace("\\s*".toRegex(), ""),
                binding.etNewPwd.text.toString().replace("\\s*".toRegex(), ""),
                binding.etPhone.text.toString().replace("\\s*".toRegex(), "")
            )


        }


    }

    @SuppressLint("SetTextI18n")
    override fun observeLiveData() {
        super.observeLiveData()
        userViewModel.checkCode.observe(this, Observer {

            // Null or empty means the code was sent: clear any old code, disable the button and
            // switch its fill colour while the countdown runs.
            if (it.isNullOrEmpty()) {
                binding.etCode.setText("")
                binding.getCode.isEnabled = false
                binding.getCode.setShapeSolidColor(R.color.color_69)

                // The first success builds a 60 000 ms timer ticking every 1 000 ms; a later
                // success cancels and restarts the existing timer from the full 60 seconds.
                if (timer == null) {
                    timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Shows whole seconds left, truncated, so 59 999 ms left is shown as
                            // "59s".
                            binding.getCode.text = String.format(
                                Locale.CHINA,
                                "%ds",
                                (millisUntilFinished / 1000)
                            )
                        }

                        // When the countdown ends, restores the button label, re-enables the
                        // button and sets its original fill colour.
                        override fun onFinish() {
                            binding.getCode.text = "获取验证码"
                            binding.getCode.isEnabled = true
                            binding.getCode.setShapeSolidColor(R.color.color_FF4383F7)
                        }
                    }.start()
                } else {
                    timer?.cancel()
                    timer?.start()
                }

            } else {
                ToastUtils.showShort(it)
            }

        })

        // Null or empty means the reset succeeded, so a success toast is shown and the screen
        // closes; any other value is the error message.
        userViewModel.resetState.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                ToastUtils.showShort("修改成功！")
                finish()
            } else {
                ToastUtils.showShort(it)
            }

        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that no further ticks update the views of a destroyed activity.
        timer?.cancel()
    }

}
