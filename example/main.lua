-- A Corona-style main.lua: requires each plug-in, calls each of its functions and prints what comes back.

local installerName = require "plugin.installerName"
print("installerName: getInstallerName() = " .. installerName.getInstallerName())
