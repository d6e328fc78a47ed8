"""Writes R.java for com.landalia.pluginmain and for each library package (from the AAR's R.txt
names), with the values that aapt gave the app (target/R.txt)."""
import os, re, sys

target = sys.argv[1]
values = {}
for line in open(os.path.join(target, "R.txt")):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    values[(rtype, name)] = (kind, value)


def write(package, names):
    types = {}
    for rtype, name in names:
        if (rtype, name) in values:
            types.setdefault(rtype, []).append(name)
    out = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        out.append("  public static final class %s {" % rtype)
        for name in sorted(set(types[rtype])):
            kind, value = values[(rtype, name)]
            out.append("    public static %s %s = %s;" % (kind, name, value))
        out.append("  }")
    out.append("}")
    path = os.path.join(target, "generated-sources", "r", *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(out) + "\n")


app_r = open(os.path.join(target, "generated-sources", "r", "com", "landalia", "loveletterqrcode", "R.java")).read()
os.makedirs(os.path.join(target, "generated-sources", "r", "com", "landalia", "pluginmain"), exist_ok=True)
with open(os.path.join(target, "generated-sources", "r", "com", "landalia", "pluginmain", "R.java"), "w") as f:
    f.write(app_r.replace("package com.landalia.loveletterqrcode;", "package com.landalia.pluginmain;", 1))

aar_root = os.path.join(target, "aar")
for aar in sorted(os.listdir(aar_root)):
    rtxt = os.path.join(aar_root, aar, "R.txt")
    manifest = os.path.join(aar_root, aar, "AndroidManifest.xml")
    if not os.path.exists(rtxt) or not os.path.exists(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    names = [tuple(l.split(" ")[1:3]) for l in open(rtxt) if l.strip()]
    if names:
        write(package, names)
