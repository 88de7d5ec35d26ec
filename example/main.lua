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
