-- A Corona-style main.lua: requires each plug-in, calls each of its functions and prints what comes back.

local installerName = require "plugin.installerName"
print("installerName: getInstallerName() = " .. installerName.getInstallerName())

local bugsnag = require "plugin.bugsnag"
bugsnag.init(function(event) print("bugsnag event: " .. tostring(event.message)) end,
	{ id = "1234", email = "ana@example.com", name = "Ana" })
bugsnag.leaveBreadcrumb("example started")
bugsnag.crash()
print("bugsnag: init, leaveBreadcrumb and crash called")

local amazonlogin = require "plugin.amazonlogin"
amazonlogin.init(function(event)
	print("amazonlogin event: phase=" .. event.phase .. " isError=" .. tostring(event.isError)
		.. " userName=" .. tostring(event.userName) .. " email=" .. tostring(event.email)
		.. " message=" .. tostring(event.message))
end)
amazonlogin.login()
amazonlogin.fetchUserProfile()
amazonlogin.logout()

local mopub = require "plugin.mopub"
local function mopubListener(event)
	print("mopub event: type=" .. event.type .. " phase=" .. event.phase .. " isError=" .. tostring(event.isError)
		.. " response=" .. event.response .. " provider=" .. event.provider)
end
print("mopub: shouldShowConsent() before init = " .. tostring(mopub.shouldShowConsent()))
mopub.initMediationNetwork("unity", "1234567")
mopub.init(mopubListener, {
	interUnit = "inter-unit", rewardUnit = "reward-unit", bannerUnit = "banner-unit",
	ccpaDoNotSell = true, coppaUnderAge = false, gdprUnderAge = false, hasUserConsent = false,
})
print("mopub: shouldShowConsent() = " .. tostring(mopub.shouldShowConsent()))
for _, adType in ipairs({ "interstitial", "rewardedVideo" }) do
	mopub.load(adType)
	print("mopub: isAvailable('" .. adType .. "') = " .. tostring(mopub.isAvailable(adType)))
	mopub.show(adType)
end
mopub.show("banner", { y = "top" })
print("mopub: isAvailable('banner') = " .. tostring(mopub.isAvailable("banner")))
mopub.hide()
