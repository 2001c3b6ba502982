#!/usr/bin/env python3
"""Writes the R class of each AAR's package (its R.txt names) with the ids the app's link gave them.

usage: library_r.py APP_R_TXT AARS_DIR OUT_DIR
"""
import os, re, sys

app_r, aars, out = sys.argv[1:4]
values = {}
for line in open(app_r):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    values[(rtype, name)] = (kind, value)
# packages whose R aapt2 writes in full (--extra-packages), and the checked-in download R
skip = {"cn.raltano.pyro", "cn.raltano.pyro.payments", "com.karumi.dexter", "io.intercom.android.sdk", "cn.raltano.download"}
for aar in sorted(os.listdir(aars)):
    r_txt = os.path.join(aars, aar, "R.txt")
    manifest = os.path.join(aars, aar, "AndroidManifest.xml")
    if not os.path.isfile(r_txt) or not os.path.isfile(manifest) or os.path.getsize(r_txt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    if package in skip:
        continue
    types = {}
    for line in open(r_txt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            types.setdefault(parts[1], set()).add(parts[2])
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        lines.append("    public static final class %s {" % rtype)
        for name in sorted(types[rtype]):
            kind, value = values[(rtype, name)]
            java_type = "int[]" if kind == "int[]" else "int"
            lines.append("        public static final %s %s = %s;" % (java_type, name, value.strip()))
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")
