#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ in place where Debian's aapt 1 (API 29 framework) rejects it."""
import os, re, subprocess, sys
res, fw = sys.argv[1], sys.argv[2]
cache = os.path.join('target', 'framework-attrs.txt')
if not os.path.exists(cache):
    out = subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout
    open(cache, 'w').write('\n'.join(sorted(set(re.findall(r'android:attr/(\w+)', out)))))
known = set(open(cache).read().split())
def known_attr(m):
    return m.group(0) if m.group(1) in known else ''
for root, _, files in os.walk(res):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(root, f)
        t = s = open(p, encoding='utf-8').read()
        if os.path.basename(root).startswith('values'):
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<macro\b.*?</macro>', '', t, flags=re.S)
            t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
            t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
            t = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>', lambda m: m.group(0) if m.group(1) in known else '', t, flags=re.S)
            t = re.sub(r'<attr name="android:(\w+)"\s*/>', known_attr, t)
        else:
            t = t.replace('"@id/', '"@+id/')
            t = re.sub(r'\s+android:(\w+)="[^"]*"', known_attr, t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
